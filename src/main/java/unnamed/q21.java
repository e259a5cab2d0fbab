package unnamed;

/**
 * The ads signals a ConfigBuilder takes.
 */
public interface q21 {
}
