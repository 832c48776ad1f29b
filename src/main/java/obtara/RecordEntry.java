package obtara;

import android.os.SystemClock;

/**
 * A record received from the network, kept in wire form (names uncompressed) to go back out as a
 * known answer; ttl in seconds.
 */
public final class RecordEntry {
    public final byte[] bytes;
    /**
     * Milliseconds since boot, so wall-clock changes do not affect the age compared against ttl *
     * 1000.
     */
    public final long receivedAt = SystemClock.elapsedRealtime();
    public final long ttl;

    public RecordEntry(byte[] bytes, long ttl) {
        this.bytes = bytes;
        this.ttl = ttl;
    }
}
