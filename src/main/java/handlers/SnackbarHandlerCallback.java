package handlers;

import android.os.Handler;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

/**
 * Timeout messages (what 0, obj the record) of the SnackbarManager's handler: a record still
 * current or next is dismissed with event 2 (timeout).
 */
public final class SnackbarHandlerCallback implements Handler.Callback {

    public final SnackbarManager manager;

    public SnackbarHandlerCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false for other message codes leaves them to the Handler's own handleMessage.
        if (message.what != 0) {
            return false;
        }
        SnackbarRecord record = (SnackbarRecord) message.obj;
        // The check runs under the manager's lock so that a timeout for a record already replaced
        // does not dismiss the newer one.
        synchronized (manager.lock) {
            if (manager.current == record || manager.next == record) {
                manager.dismiss(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
        // A timeout message is consumed even when its record is no longer current or next.
        return true;
    }
}
