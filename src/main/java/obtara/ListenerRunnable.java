package obtara;

import androidx.appcompat.widget.c0_2;

/**
 * Hands a found service to a discovery callback on the callback's thread (kind 2: found).
 */
public class ListenerRunnable implements Runnable {
    public final c0_2 callback;
    public final ServiceInfo info;
    public final int kind;

    public ListenerRunnable(c0_2 callback, ServiceInfo info, int kind) {
        this.callback = callback;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.c(info);
    }
}
