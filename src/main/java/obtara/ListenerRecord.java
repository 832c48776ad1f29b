/*
 * Ties a discovery callback to the discoverer that registered it and the factory whose listener
 * list holds it. It keeps Object's identity equality, so every record is distinct.
 */
package obtara;

import app.remote.control.DeviceListCallback;

public final class ListenerRecord {
    public final ServiceDiscoverer discoverer;
    public final DeviceListCallback callback;
    public final ConnectionFactory registry;

    public ListenerRecord(ServiceDiscoverer discoverer, DeviceListCallback callback, ConnectionFactory registry) {
        this.discoverer = discoverer;
        this.callback = callback;
        this.registry = registry;
    }
}
