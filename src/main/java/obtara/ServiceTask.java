package obtara;

import app.remote.control.DeviceListCallback;

/**
 * The name ExecutorTask uses for a ListenerRunnable.
 */
public final class ServiceTask extends ListenerRunnable {

    public ServiceTask(DeviceListCallback callback, ServiceDescriptor descriptor, int kind) {
        super(callback, descriptor, kind);
    }
}
