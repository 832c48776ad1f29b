package obtara;

import android.net.Uri;

/**
 * A TV reached over TCP: "tcp://host:port", its name in the fragment.
 */
public final class TcpEndpoint extends Endpoint {
    public final String name;
    public final String host;
    public final int port;

    public TcpEndpoint(String name, String host, int port) {
        this.name = name;
        this.host = host;
        this.port = port;
    }

    public TcpEndpoint(ServiceInfo info) {
        this(info.getTitle(), info.host.getHostAddress(), info.port);
    }

    @Override
    public final CharSequence getTitle() {
        return name;
    }

    @Override
    public final Uri getUri() {
        return new Uri.Builder().scheme("tcp").encodedAuthority(host + ":" + port).fragment(name).build();
    }
}
