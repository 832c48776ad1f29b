/*
 * Holds one discovered service together with the time it was seen and its lifetime in
 * milliseconds.
 */
package obtara;

import android.os.SystemClock;

import java.util.Random;

public final class CachedRecord {
    public final MdnsServiceInfo info;
    public long receivedAt = SystemClock.elapsedRealtime();
    public final long ttl;

    public CachedRecord(MdnsServiceInfo info, long ttlSeconds) {
        this.info = info;
        // The TTL is capped at 30 s, then 0–15 s of random jitter is added; a TTL of 120 gives
        // 30000 plus up to 15000 ms.
        ttl = Math.min(ttlSeconds * 1000, 30000L) + (long) (new Random().nextDouble() * 15000.0d);
    }
}
