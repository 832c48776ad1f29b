// Stand-in for the ads SDK's logger.
package common;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logMessage(String message) {
        Log.d("Ads", message);
    }
}
