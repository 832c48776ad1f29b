// Stand-in for the ads SDK's logger.
package app.adlog;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
