package obtara;

import java.net.Inet4Address;
import java.util.List;

/**
 * The name ExecutorTask uses for a ServiceInfo, with its arguments in the order of ServiceInfo2.
 */
public final class ServiceDescriptor extends ServiceInfo {

    public ServiceDescriptor(String name, Inet4Address address, String hostname, int port, List attributes) {
        super(name, port, address, hostname, attributes);
    }
}
