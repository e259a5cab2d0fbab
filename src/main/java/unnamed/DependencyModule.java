package unnamed;

/**
 * The module DependencyProvider asks for its value; each call builds a new Dependency.
 */
final class DependencyModule {
    private DependencyModule() {
    }

    static Dependency provide() {
        return new Dependency();
    }
}
