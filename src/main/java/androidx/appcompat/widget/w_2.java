package androidx.appcompat.widget;

import java.util.HashSet;

/**
 * The app's record of what a discovery callback has been told: h(item, false) gives 2 for an item
 * not reported before (to be reported) and 1 for a repeat; h(item, true) forgets it and gives 0.
 */
public final class w_2 {
    public final HashSet<Object> reported = new HashSet<>();

    public final synchronized int h(Object item, boolean remove) {
        if (remove) {
            reported.remove(item);
            return 0;
        }
        return reported.add(item) ? 2 : 1;
    }

    public final synchronized void clear() {
        reported.clear();
    }
}
