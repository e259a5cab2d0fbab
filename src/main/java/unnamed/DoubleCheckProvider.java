package unnamed;

import javax.inject.Provider;

/**
 * Caches the delegate's first result using double-checked locking on volatile fields.
 */
public final class DoubleCheckProvider implements Provider {
  private static final Object UNRESOLVED = new Object();

  private volatile Provider provider;
  private volatile Object value = UNRESOLVED;

  private DoubleCheckProvider(Provider provider) {
    this.provider = provider;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    qt.requireNotNull(delegate);
    // An already caching provider is returned as is rather than wrapped twice.
    if (delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    return new DoubleCheckProvider(delegate);
  }

  @Override
  public Object get() {
    // Reading the volatile once keeps the fast path to a single read after the value is set.
    Object result = value;
    if (result == UNRESOLVED) {
      synchronized (this) {
        result = value;
        if (result == UNRESOLVED) {
          result = provider.get();
          // If provider.get re-entered this method and stored a different value, this throws
          // instead of silently replacing it.
          value = checkNotReentrant(value, result);
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    return result;
  }

  public static Object checkNotReentrant(Object currentValue, Object newValue) {
    if (!(currentValue == UNRESOLVED || currentValue == newValue)) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }
}
