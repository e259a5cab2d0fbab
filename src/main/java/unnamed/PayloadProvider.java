package unnamed;

/**
 * Provides a {@link Payload}.
 */
public interface PayloadProvider {
    /**
     * Provide payload.
     *
     * @return Payload
     */
    Payload provide();
}
