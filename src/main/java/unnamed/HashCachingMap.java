/*
 * An ArrayMap that remembers its hashCode result, while put, putAll, setValueAt, removeAt and
 * clear each reset that cache to 0 before changing the contents.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachingMap<K, V> extends ArrayMap<K, V> {
    // 0 means the hash has to be computed again
    private int cachedHash;

    @Override
    public int hashCode() {
        // Zero marks an empty cache, so a map whose real hash is 0, such as an empty map,
        // recomputes on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public V removeAt(final int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public V setValueAt(final int n, final V v) {
        this.cachedHash = 0;
        return super.setValueAt(n, v);
    }

    @Override
    public V put(final K k, final V v) {
        this.cachedHash = 0;
        return super.put(k, v);
    }

    @Override
    public void putAll(final SimpleArrayMap<? extends K, ? extends V> map) {
        this.cachedHash = 0;
        super.putAll(map);
    }
}
