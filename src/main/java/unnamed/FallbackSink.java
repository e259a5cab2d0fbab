/*
 * Final class whose constructor takes a Source and keeps no state from it.
 */
package unnamed;

public final class FallbackSink {
    public FallbackSink(final Source source) {
    }
}
