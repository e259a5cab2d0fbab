package unnamed;

/**
 * The query info an AdRequester wraps: the query string for an ad request.
 */
public final class lv {
    private final String query;

    public lv(String query) {
        this.query = query;
    }

    public String a() {
        return query;
    }
}
