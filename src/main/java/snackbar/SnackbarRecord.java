package snackbar;

import java.lang.ref.WeakReference;

/**
 * One queued bar of the SnackbarManager: its callback (weakly held), duration and paused flag.
 */
public final class SnackbarRecord {

    /**
     * Weak, so a queued record does not keep a discarded bar alive. get() may return null.
     */
    public final WeakReference callback;

    public int duration;

    /**
     * False until the record is paused.
     */
    public boolean paused;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
