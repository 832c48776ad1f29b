package app.pairing;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings and record of a PairLruCache: how many entries it keeps, and the entries it evicted
 * (key with the second part of the value).
 */
public final class PairCacheConfig {
    /**
     * The most entries the cache holds at once.
     */
    public final int capacity;
    /**
     * Each eviction is appended here in the order it happens.
     */
    public final List<Pair<String, String>> evictedEntries = new ArrayList<>();

    public PairCacheConfig(int capacity) {
        this.capacity = capacity;
    }
}
