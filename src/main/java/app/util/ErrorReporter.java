package app.util;

import android.util.Log;

/**
 * Takes an element that is not handled further (each call but the billing flow's is followed by
 * `throw null`): a non-null element is logged, null is ignored.
 */
public class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public static void report(Object item) {
        // Null is skipped, so callers may pass a value without checking it first.
        if (item != null) {
            Log.w(TAG, "Unhandled element: " + item);
        }
    }
}
