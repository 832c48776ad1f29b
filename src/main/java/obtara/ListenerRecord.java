package obtara;

import androidx.appcompat.widget.c0_2;

/**
 * Ties a discoverer's callback to the factory it registered with.
 */
public final class ListenerRecord {
    public final ServiceDiscoverer discoverer;
    public final c0_2 callback;
    public final ConnectionFactory registry;

    public ListenerRecord(ServiceDiscoverer discoverer, c0_2 callback2, ConnectionFactory registry) {
        this.discoverer = discoverer;
        callback = callback2;
        this.registry = registry;
    }
}
