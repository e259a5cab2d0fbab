package unnamed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * QueryJsonCache's entries in insertion order, oldest first; an insert beyond the cache's
 * maxEntries drops the oldest entry.
 */
final class QueryEntryMap extends LinkedHashMap<String, Pair<Long, String>> {
    private final QueryJsonCache cache;

    QueryEntryMap(QueryJsonCache cache) {
        this.cache = cache;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        return size() > cache.maxEntries;
    }
}
