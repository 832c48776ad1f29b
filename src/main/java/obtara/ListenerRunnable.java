package obtara;

import app.remote.control.DeviceListCallback;

/**
 * Hands a found service to a discovery callback on the callback's thread (kind 2: found).
 */
public class ListenerRunnable implements Runnable {
    public final DeviceListCallback callback;
    public final ServiceInfo info;
    public final int kind;

    public ListenerRunnable(DeviceListCallback callback, ServiceInfo info, int kind) {
        this.callback = callback;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whatever thread it is posted to; DiscoveryListener posts it to the callback's
        // handler.
        callback.report(info);
    }
}
