package obtara;

import java.net.InetAddress;
import java.util.List;

/**
 * A service found by discovery, as the device list receives it: instance name, port, address, host
 * name and TXT attributes.
 */
public class ServiceInfo {
    public final String name;
    public final int port;
    public final InetAddress host;
    public final String hostname;
    public final List attributes;

    public ServiceInfo(String name, int port, InetAddress host, String hostname, List attributes) {
        this.name = name;
        this.port = port;
        this.host = host;
        this.hostname = hostname;
        this.attributes = attributes;
    }

    /**
     * The instance part of the name ("Living room TV" of "Living room TV._androidtvremote._tcp.local.").
     */
    public final String getTitle() {
        // cut > 0 keeps a name that starts with "._", or lacks it, whole.
        int cut = name.indexOf("._");
        return cut > 0 ? name.substring(0, cut) : name;
    }

    /**
     * Equal when name, address and port are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceInfo)) {
            return false;
        }
        ServiceInfo other = (ServiceInfo) o;
        // name must not be null. hashCode uses only name and port, which equal objects share.
        return port == other.port && name.equals(other.name) && (host == null ? other.host == null : host.equals(other.host));
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        // An unknown host prints as null, e.g. "TV (null:80)".
        return String.format("%s (%s:%d)", name, host == null ? null : host.getHostAddress(), port);
    }
}
