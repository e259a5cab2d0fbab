/*
 * A bounded key-value cache whose LinkedHashMap keeps access order. Gets and puts move a key to
 * the end, and trimToSize removes from the front, least recently used first. currentSize sums
 * sizeOf over held values (1 each by default) and is brought back to at most maxSize after each
 * put.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    /**
     * The third argument, true, selects access order instead of insertion order.
     */
    private final Map<T, Y> entries = new LinkedHashMap<T, Y>(100, 0.75f, true);
    private long maxSize;
    private long currentSize;

    public LruCache(long size) {
        this.maxSize = size;
    }

    private void trimToMaxSize() {
        trimToSize(maxSize);
    }

    public void evictAll() {
        trimToSize(0);
    }

    public synchronized Y get(T key) {
        return entries.get(key);
    }

    public synchronized long maxSize() {
        return maxSize;
    }

    protected int sizeOf(Y value) {
        return 1;
    }

    protected void entryRemoved(T key, Y oldValue) { }

    public synchronized Y put(T key, Y value) {
        final long size = sizeOf(value);
        // A value as large as the whole budget is refused and reported to entryRemoved. With
        // maxSize 1 and the default sizeOf of 1, nothing is ever stored.
        if (size >= maxSize) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            currentSize += size;
        }

        final Y result = entries.put(key, value);
        if (result != null) {
            currentSize -= sizeOf(result);
            if (!result.equals(value)) {
                entryRemoved(key, result);
            }
        }

        trimToMaxSize();

        return result;
    }

    public synchronized Y remove(T key) {
        final Y value = entries.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    protected synchronized void trimToSize(long size) {
        Map.Entry<T, Y> last;
        Iterator<Map.Entry<T, Y>> cache;

        // Example: with maxSize 3, put a, b and c, then call get(a) and put(d). The size becomes
        // 4, so b, the eldest access, is evicted.
        while (currentSize > size) {
            cache = entries.entrySet().iterator();
            last = cache.next();

            final Y value = last.getValue();
            currentSize -= sizeOf(value);
            final T key = last.getKey();

            cache.remove();
            entryRemoved(key, value);
        }
    }
}
