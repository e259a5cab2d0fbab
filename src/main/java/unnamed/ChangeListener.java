package unnamed;

/**
 * A listener that CallbackRegistry holds.
 */
public interface ChangeListener {
}
