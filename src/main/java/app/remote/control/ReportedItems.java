package app.remote.control;

import java.util.HashSet;

/**
 * The app's record of what a discovery callback has been told: record(item, false) gives 2 for an item
 * not reported before (to be reported) and 1 for a repeat; record(item, true) forgets it and gives 0.
 */
public final class ReportedItems {
    public final HashSet<Object> reported = new HashSet<>();

    /**
     * Synchronized with clear, so a record and a flush from different threads do not interleave.
     */
    public final synchronized int record(Object item, boolean remove) {
        if (remove) {
            reported.remove(item);
            return 0;
        }
        // HashSet.add returns false for a repeat, which gives 1. Repeats are decided by the item's
        // equals.
        return reported.add(item) ? 2 : 1;
    }

    public final synchronized void clear() {
        reported.clear();
    }
}
