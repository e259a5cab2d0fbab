/*
 * Stores query strings by id with their insertion time, hands each out once through consume, and
 * prunes old entries whenever put runs. All public methods synchronize on the cache, and the map
 * itself is a synchronized wrapper around QueryEntryMap.
 */
package unnamed;

import android.util.Pair;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Cache of query JSON strings whose entries expire after a TTL. */
public final class QueryJsonCache {
    private final Map<String, Pair<Long, String>> entries;

    final int maxEntries;
    private final long ttlMillis;

    public QueryJsonCache() {
        // Both limits are read once at construction through ls and vw; this class's own methods
        // never read maxEntries.
        this.maxEntries = (int) ls.c().c(vw.G4);
        this.ttlMillis = ((Long) ls.c().c(vw.H4)).longValue();
        this.entries = Collections.synchronizedMap(new QueryEntryMap(this));
    }

    private final void removeExpiredEntries() {
        long now = s.k().currentTimeMillis();
        Set<Map.Entry<String, Pair<Long, String>>> entrySet = this.entries.entrySet();
        try {
            Iterator<Map.Entry<String, Pair<Long, String>>> iterator = entrySet.iterator();
            // The sweep stops at the first entry not older than ttlMillis: with a TTL of 1000 and
            // ages 1500, 200, 1800 in iteration order, only the first entry is removed.
            while (iterator.hasNext()
                    && now - ((Long) ((Pair) iterator.next().getValue()).first).longValue()
                            > this.ttlMillis) {
                iterator.remove();
            }
        } catch (ConcurrentModificationException concurrentModificationException) {
            s.h().k(concurrentModificationException, "QueryJsonMap.removeExpiredEntries");
        }
    }

    public final synchronized void put(String queryId, String query) {
        this.entries.put(queryId, new Pair(Long.valueOf(s.k().currentTimeMillis()), query));
        removeExpiredEntries();
    }

    public final synchronized String consume(String queryId) {
        String queryJson;
        Pair<Long, String> queryInfo = this.entries.get(queryId);
        if (queryInfo != null) {
            // consume removes the entry it returns, so a second call for the same id gets null.
            queryJson = (String) queryInfo.second;
            this.entries.remove(queryId);
        } else {
            queryJson = null;
        }
        return queryJson;
    }

    public final synchronized void remove(String queryId) {
        this.entries.remove(queryId);
    }
}
