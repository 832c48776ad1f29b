// Stands in for an Android TV on the network: answers the mDNS query for _androidtvremote._tcp on 127.0.0.1.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An Android TV as the app meets it. Discovery: a DNS responder on 127.0.0.1 (port 5353, or the
 * system property "atv.mdns.port"; 0 picks a free one) that answers each PTR query for the service
 * type with PTR, SRV (the remote port), TXT and A 127.0.0.1 records, names compressed, to the
 * address and port the query came from. Everything it does is printed and kept in {@link #log}.
 */
public class AndroidTv implements Closeable {
    public static final String TYPE = "_androidtvremote._tcp.local.";
    public static final int TTL = 120;

    public final String name;
    public final String hostname;
    public final int remotePort;
    public final DatagramSocket mdns;
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public AndroidTv(String name, int mdnsPort, int remotePort) throws IOException {
        this.name = name;
        this.hostname = name.toLowerCase().replaceAll("[^a-z0-9]", "") + ".local.";
        this.remotePort = remotePort;
        mdns = new DatagramSocket(new InetSocketAddress("127.0.0.1", mdnsPort));
        Thread thread = new Thread(this::serveMdns, "atv-mdns");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        AndroidTv tv = new AndroidTv(args.length > 0 ? args[0] : "TestTV", Integer.getInteger("atv.mdns.port", 5353), 6466);
        tv.say("answering mDNS queries for " + TYPE + " on 127.0.0.1:" + tv.mdns.getLocalPort());
        Thread.currentThread().join();
    }

    public void say(String line) {
        log.add(line);
        System.out.println("[Android TV " + name + "] " + line);
    }

    void serveMdns() {
        byte[] buffer = new byte[9000];
        while (!mdns.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                mdns.receive(packet);
                if (asksForUs(packet.getData(), packet.getLength())) {
                    say("mDNS query from " + packet.getSocketAddress());
                    byte[] answer = answer(packet.getData());
                    mdns.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (IOException | RuntimeException e) {
                if (!mdns.isClosed()) {
                    say("bad mDNS packet: " + e);
                }
            }
        }
    }

    /** A query (QR clear) with a PTR or ANY question of class IN for the service type. */
    static boolean asksForUs(byte[] m, int length) {
        if (length < 12 || (m[2] & 0x80) != 0) {
            return false;
        }
        int[] at = {12};
        for (int q = u16(m, 4); q > 0; q--) {
            String qname = readName(m, at);
            int type = u16(m, at[0]), qclass = u16(m, at[0] + 2) & 0x7FFF;
            at[0] += 4;
            if (qname.equalsIgnoreCase(TYPE) && (type == 12 || type == 255) && qclass == 1) {
                return true;
            }
        }
        return false;
    }

    /** The answer (RFC 6762 6.7: the query's id and question echoed for a one-shot querier). */
    byte[] answer(byte[] query) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(u16(query, 0));
        out.writeShort(0x8400);
        out.writeShort(1);
        out.writeShort(1);
        out.writeShort(0);
        out.writeShort(3);
        int typeAt = out.size();
        labels(out, TYPE);
        out.write(0);
        out.writeShort(12);
        out.writeShort(1);
        int localAt = typeAt + TYPE.indexOf("local");
        // PTR: type -> instance
        out.writeShort(0xC000 | typeAt);
        record(out, 12, 1);
        byte[] instance = name.getBytes(StandardCharsets.UTF_8);
        out.writeShort(1 + instance.length + 2);
        int instanceAt = out.size();
        out.write(instance.length);
        out.write(instance);
        out.writeShort(0xC000 | typeAt);
        // SRV: instance -> port and host
        out.writeShort(0xC000 | instanceAt);
        record(out, 33, 0x8001);
        String host = hostname.substring(0, hostname.indexOf('.'));
        out.writeShort(6 + 1 + host.length() + 2);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(remotePort);
        int hostAt = out.size();
        labels(out, host);
        out.writeShort(0xC000 | localAt);
        // TXT: one empty string
        out.writeShort(0xC000 | instanceAt);
        record(out, 16, 0x8001);
        out.writeShort(1);
        out.write(0);
        // A: host -> 127.0.0.1
        out.writeShort(0xC000 | hostAt);
        record(out, 1, 0x8001);
        out.writeShort(4);
        out.write(new byte[]{127, 0, 0, 1});
        return bytes.toByteArray();
    }

    static void record(DataOutputStream out, int type, int rclass) throws IOException {
        out.writeShort(type);
        out.writeShort(rclass);
        out.writeInt(TTL);
    }

    static void labels(DataOutputStream out, String name) throws IOException {
        for (String label : name.split("\\.")) {
            byte[] b = label.getBytes(StandardCharsets.UTF_8);
            out.write(b.length);
            out.write(b);
        }
    }

    static int u16(byte[] m, int at) {
        return (m[at] & 0xFF) << 8 | (m[at + 1] & 0xFF);
    }

    /** The name at at[0] (following pointers), with a trailing dot; moves at[0] past it. */
    static String readName(byte[] m, int[] at) {
        StringBuilder name = new StringBuilder();
        int p = at[0], end = -1;
        for (int len = m[p] & 0xFF; len != 0; len = m[p] & 0xFF) {
            if ((len & 0xC0) == 0xC0) {
                end = end < 0 ? p + 2 : end;
                p = u16(m, p) & 0x3FFF;
                continue;
            }
            name.append(new String(m, p + 1, len, StandardCharsets.UTF_8)).append('.');
            p += 1 + len;
        }
        at[0] = end < 0 ? p + 1 : end;
        return name.toString();
    }

    @Override
    public void close() {
        mdns.close();
    }
}
