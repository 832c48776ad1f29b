package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler (Connect SDK's Util.handler).
 */
public final class MainThreadHolder {
    /**
     * Made on class load from whatever thread; it always posts to the main looper.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHolder() {
    }
}
