package obtara;

import androidx.appcompat.widget.c0_2;

/**
 * The name ExecutorTask uses for a ListenerRunnable.
 */
public final class ServiceTask extends ListenerRunnable {

    public ServiceTask(c0_2 callback, ServiceDescriptor descriptor, int kind) {
        super(callback, descriptor, kind);
    }
}
