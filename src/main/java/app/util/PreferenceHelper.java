package app.util;

/**
 * WorkManager's Data, of which only the log tag is read (MultiHandler.putTypedValues copies
 * Data.Builder.putAll). Not prefs.PreferenceHelper.
 */
public final class PreferenceHelper {
    public static final String TAG = "WM-Data";

    private PreferenceHelper() {
    }
}
