/*
 * Singleton provider whose get calls provideInstance, which takes a Dependency from
 * DependencyModule.provide and passes it through qt.requireNotNull before returning it.
 */
package unnamed;

public final class DependencyProvider implements TypedSubscriber<Dependency> {
  /**
   * The holder class creates the singleton lazily, on the first getInstance call, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final DependencyProvider INSTANCE = new DependencyProvider();
  }

  public static DependencyProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Dependency provideInstance() {
    Dependency dependency = DependencyModule.provide();
    qt.requireNotNull(
        dependency, "Cannot return null from a non-@Nullable @Provides method");
    return dependency;
  }

  @Override
  public Dependency get() {
    return provideInstance();
  }
}
