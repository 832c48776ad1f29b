// Stand-in for the ads SDK's logger under another name.
package logging;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
