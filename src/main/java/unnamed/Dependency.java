package unnamed;

/**
 * The value that DependencyModule provides and DependencyProvider hands out; it holds no state.
 */
public final class Dependency {
}
