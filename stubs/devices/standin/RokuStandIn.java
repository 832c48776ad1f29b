// Stand-in for a Roku on the network: answers SSDP "roku:ecp" searches and ECP over HTTP on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Roku that listens on 127.0.0.1: an M-SEARCH for ST roku:ecp (or ssdp:all) is answered with the
 * LOCATION of its ECP server; GET /query/device-info gives its name; each POST /keypress/&lt;Key&gt; is
 * logged with the key decoded (Lit_%20 is logged as "Lit_ ").
 * Run alone: mvn -q -o test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.RokuStandIn
 * (arguments: [name] [ssdp port, 1900] [ecp port, 8060]); point the app at it with -Droku.ssdp.address=127.0.0.1:1900.
 */
public final class RokuStandIn implements AutoCloseable {
    public static final String SERIAL = "SN123";

    public final String name;
    public final DatagramSocket ssdp;
    public final HttpServer ecp;
    public final List<String> keys = new ArrayList<>();

    public RokuStandIn(String name, int ssdpPort, int ecpPort) throws IOException {
        this.name = name;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Searches are only heard on this loopback address and port, since no multicast group is
        // joined as a real Roku's SSDP is.
        ssdp = new DatagramSocket(new InetSocketAddress(loopback, ssdpPort));
        ecp = HttpServer.create(new InetSocketAddress(loopback, ecpPort), 0);
        ecp.createContext("/", this::handle);
        ecp.start();
        Thread thread = new Thread(this::answerSearches, "roku-ssdp");
        thread.setDaemon(true);
        thread.start();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public String location() {
        return "http://127.0.0.1:" + ecp.getAddress().getPort() + "/";
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String st = header(request, "ST");
                if (!request.startsWith("M-SEARCH") || !("roku:ecp".equals(st) || "ssdp:all".equals(st))) {
                    continue;
                }
                String reply = "HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:" + SERIAL + "\r\nEXT:\r\nServer: Roku/9.0.0 UPnP/1.0 Roku/9.0.0\r\n"
                        + "LOCATION: " + location() + "\r\n\r\n";
                byte[] data = reply.getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
                System.out.println("roku: answered M-SEARCH from " + packet.getSocketAddress());
            } catch (IOException e) {
                if (!ssdp.isClosed()) {
                    System.out.println("roku: ssdp " + e);
                }
            }
        }
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        exchange.getRequestBody().readAllBytes();
        int status = 404;
        byte[] body = new byte[0];
        // Only device-info and keypress are served, and every other path gets 404, though a real
        // Roku also answers ECP paths such as /query/apps, /launch and /keydown.
        if (path.equals("/query/device-info") && method.equals("GET")) {
            status = 200;
            body = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n<serial-number>" + SERIAL
                    + "</serial-number>\n<vendor-name>Roku</vendor-name>\n<model-name>Roku Stand-in</model-name>\n"
                    + "<user-device-name>" + name + "</user-device-name>\n<supports-find-remote>false"
                    + "</supports-find-remote>\n</device-info>\n").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/keypress/")) {
            if (method.equals("POST")) {
                String key = URLDecoder.decode(path.substring("/keypress/".length()).replace("+", "%2B"),
                        StandardCharsets.UTF_8);
                synchronized (keys) {
                    keys.add(key);
                    keys.notifyAll();
                }
                System.out.println("roku: keypress " + key);
                status = 200;
            } else {
                status = 405;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The keys received so far, once there are at least count of them or timeoutMs has passed. */
    public List<String> waitForKeys(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (keys) {
            while (keys.size() < count && System.currentTimeMillis() < end) {
                keys.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(keys);
        }
    }

    @Override
    public void close() {
        ssdp.close();
        ecp.stop(0);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        String name = args.length > 0 ? args[0] : "Living Room Roku";
        int ssdpPort = args.length > 1 ? Integer.parseInt(args[1]) : 1900;
        int ecpPort = args.length > 2 ? Integer.parseInt(args[2]) : 8060;
        RokuStandIn roku = new RokuStandIn(name, ssdpPort, ecpPort);
        System.out.println("roku: \"" + name + "\" answers SSDP on 127.0.0.1:" + roku.ssdpPort() + ", ECP at " + roku.location());
        Thread.sleep(Long.MAX_VALUE);
    }
}
