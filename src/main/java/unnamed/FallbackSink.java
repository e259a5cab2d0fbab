package unnamed;

public final class FallbackSink extends AbstractSink {
    /**
     * The source argument is not stored.
     */
    public FallbackSink(final Source source) {
    }
}
