package unnamed;

/**
 * The options a ConfigBuilder takes.
 */
public interface ConfigOptions {
}
