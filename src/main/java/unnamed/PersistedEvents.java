package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * App events saved to disk by the Facebook SDK, grouped by access token and app id pair.
 */
public final class PersistedEvents implements Serializable {
    private static final long serialVersionUID = 20160629001L;

    private final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();

    public Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>> entrySet() {
        return events.entrySet();
    }
}
