package app.tcp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The mDNS group and the charset of DNS names. The group is read from the system property
 * "atv.mdns.group" (default 224.0.0.251, the mDNS group), so runs and tests can point discovery at
 * this machine. A unicast group is queried from a port of the app's own (a one-shot querier, RFC 6762
 * section 5.1), and the answers come back to that port.
 */
public final class MdnsConstants {
    public static final String GROUP_PROPERTY = "atv.mdns.group";
    public static final String PORT_PROPERTY = "atv.mdns.port";
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final InetAddress groupAddress;

    static {
        try {
            // Read once at class load; changing the property later does not change the group.
            groupAddress = InetAddress.getByName(System.getProperty(GROUP_PROPERTY, "224.0.0.251"));
        } catch (UnknownHostException e) {
            // A name that does not resolve fails class initialization, and later uses of the class
            // fail too.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The port queries go to: 5353, or the system property "atv.mdns.port", read at each send.
     */
    public static int port() {
        // Unlike the group, the port is read at each call. A value that is not a number falls back
        // to 5353.
        return Integer.getInteger(PORT_PROPERTY, 5353);
    }

    private MdnsConstants() {
    }
}
