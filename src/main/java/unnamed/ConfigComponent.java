package unnamed;

/**
 * What a ConfigBuilder builds.
 */
public interface ConfigComponent {
}
