package app.diagnostics;

import android.util.Log;

/**
 * The profile installer's default diagnostics: each result is logged.
 */
public final class DiagnosticsLog {

    /**
     * The class keeps no state, so one shared instance serves all callers.
     */
    public static final DiagnosticsLog DEFAULT = new DiagnosticsLog();

    public void reportResult(int code, Object data) {
        // A null data is printed as "null"; the code is logged unchanged.
        Log.d("ProfileInstaller", "Profile install result " + code + ": " + data);
    }
}
