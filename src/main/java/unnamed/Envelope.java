package unnamed;

/**
 * Wraps the content that a SerializedRecord serializes.
 */
public interface Envelope<T> {
    T content();
}
