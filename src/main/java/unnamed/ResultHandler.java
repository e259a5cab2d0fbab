package unnamed;

/**
 * Callback that receives a transport context, an event and an error listener.
 */
public interface ResultHandler {
    void handle(final TransportContext p0, final Event p1, final ErrorListener p2);
}
