/*
 * Process-wide coordinator that tracks the shown snackbar record and one queued record, and times
 * each shown bar out with main-looper handler messages. A timeout is a message with what 0 whose
 * object is the record itself, so removeCallbacksAndMessages(record) cancels it;
 * SnackbarHandlerCallback receives it when it fires. Records reach their callbacks through a
 * reference whose get() can return null, in which case dismiss returns false and showNext drops
 * the record.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import handlers.SnackbarHandlerCallback;

public final class SnackbarManager {
  public static  SnackbarManager instance;
   public SnackbarRecord current;
  public final Handler handler;
   public SnackbarRecord next;
   public final Object lock;

    public SnackbarManager() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(this));
    }

    public static SnackbarManager getInstance() {
     
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final boolean dismiss(SnackbarRecord record, int event) {
        SnackbarCallback callback = (SnackbarCallback)record.callback.get();
        if (callback != null) {
            // Cancels any pending timeout for this record before dismissing the bar.
            this.handler.removeCallbacksAndMessages(record);
            callback.snackbar.dispatchDismiss(event);
            return true;
        } else {
            return false;
        }
    }

   public final boolean isCurrent(SnackbarCallback callback) {
        SnackbarRecord record = this.current;
        return record != null && callback != null && record.callback.get() == callback;
    }

    public final void pauseTimeout(SnackbarCallback callback) {
        Object lock = this.lock;
        synchronized(lock){
        // Pausing twice has no effect, and only the current record's callback can pause it.
        if (this.isCurrent(callback) && !this.current.paused) {
                this.current.paused = true;
                this.handler.removeCallbacksAndMessages(this.current);
            }
  }
    }

    public final void resumeTimeout(SnackbarCallback callback) {
        Object lock =this.lock;
        synchronized(lock){

        if (this.isCurrent(callback) && this.current.paused) {
                this.current.paused = false;
                // The timeout restarts with the record's full duration, not the time left when it
                // was paused.
                this.scheduleTimeout(this.current);
            }
  }
    }

   public final void scheduleTimeout(SnackbarRecord record) {
        int duration = record.duration;
        // LENGTH_INDEFINITE never times out; non-positive values other than LENGTH_SHORT get the
        // long duration.
        if (duration != BaseTransientBottomBar.LENGTH_INDEFINITE) {
            if (duration <= 0) {
                // For example LENGTH_SHORT (-1) waits 1500 ms, LENGTH_LONG (0) waits 2750 ms, and
                // a positive 4000 waits 4000 ms.
                duration = duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750;
            }

            // Clears any earlier timeout for the same record so at most one is pending for it.
            this.handler.removeCallbacksAndMessages(record);
            Handler handler = this.handler;
            handler.sendMessageDelayed(Message.obtain(handler, 0, record), (long)duration);
        }
    }

    public final void showNext() {
        if (this.next != null) {
            this.current = this.next;
            this.next = null;
            SnackbarCallback callback = (SnackbarCallback)this.current.callback.get();
            if (callback != null) {
              callback.snackbar.show();
            } else {
                // A record whose callback is gone is dropped rather than kept as current.
                this.current = null;
            }
        }

    }
}
