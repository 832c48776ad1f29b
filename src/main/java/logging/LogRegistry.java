package logging;

import android.util.Log;

/**
 * The shared logger (WorkManager's Logger.get()); messages go to logcat.
 */
public final class LogRegistry {
    /**
     * Created eagerly once; get() always returns this same instance.
     */
    private static final LogRegistry INSTANCE = new LogRegistry();

    public static LogRegistry get() {
        return INSTANCE;
    }

    /**
     * Logs at info level under the given tag.
     */
    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
