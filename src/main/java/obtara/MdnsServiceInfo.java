/*
 * Value object for one discovered service: name, IPv4 address, hostname, port and attributes.
 * Equality is lenient: a null name, address or hostname on either side matches anything, ports
 * must be equal, and attributes are never compared.
 */
package obtara;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.List;

public final class MdnsServiceInfo {
    public final Inet4Address address;
    public final int port;
    public final String hostname;
    public final List attributes;
    public final String serviceName;

    public MdnsServiceInfo(String serviceName, Inet4Address address, String hostname, int port, ArrayList attributes) {
        this.serviceName = serviceName;
        this.address = address;
        this.hostname = hostname;
        this.port = port;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MdnsServiceInfo)) {
            return false;
        }
        MdnsServiceInfo serviceInfo = (MdnsServiceInfo) o;
        if (address == null || serviceInfo.address == null || address.equals(serviceInfo.address)) {
            return (serviceName == null || serviceInfo.serviceName == null || serviceName.equals(serviceInfo.serviceName)) && (hostname == null || serviceInfo.hostname == null || hostname.equals(serviceInfo.hostname)) && port == serviceInfo.port;
        }
        return false;
    }

    /**
     * Uses only the port, which every equal pair shares (a null address matches any address), so
     * the hash stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return port;
    }

    @Override
    public final String toString() {
        // This prints the hostname in quotes, and "null" in quotes when the hostname is absent.
        return String.format("\"%s\"", hostname);
    }
}
