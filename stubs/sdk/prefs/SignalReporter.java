// Stand-in for the ads SDK's signal-event reporter (compile-only): reports are dropped.
package prefs;

import android.util.Pair;

public final class SignalReporter {
    public static void report(Object target, Object source, String event, Pair... params) {
    }
}
