package app.pairing;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Capacity-bounded map; eviction order depends on how the LinkedHashMap was constructed.
 */
public final class PairLruCache extends LinkedHashMap {
    public final PairCacheConfig cacheConfig;

    public PairLruCache(PairCacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Locks on the settings, so code that shares it sees capacity and the evicted entries
        // consistently.
        synchronized (this.cacheConfig) {
            int size = size();
            PairCacheConfig config = this.cacheConfig;
            int capacity = config.capacity;
            boolean evict = false;
            if (size <= capacity) {
                return false;
            }
            // Keep the evicted key together with the second part of its value.
            config.evictedEntries.add(new Pair<>((String) entry.getKey(), (String) ((Pair) entry.getValue()).second));
            if (size() > this.cacheConfig.capacity) {
                evict = true;
            }
            return evict;
        }
    }
}
