// Stands in for an Android TV on the network: mDNS answers, the TLS remote port (pairing on port+1), on 127.0.0.1.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * An Android TV as the app meets it, all on 127.0.0.1; everything it does is printed and kept in
 * {@link #log}.
 * <ul>
 * <li>Discovery: a DNS responder (port 5353, or the system property "atv.mdns.port"; 0 picks a free
 * one) that answers each PTR query for the service type with PTR, SRV (the remote port), TXT and A
 * 127.0.0.1 records, names compressed, to the address and port the query came from.</li>
 * <li>Remote port (6466; 0 picks a free pair): TLS 1.2 with the TV's own RSA certificate, a client
 * certificate required and refused in the handshake unless paired. A paired client is told "ready"
 * (0x01) once the handshake is done, and a keep-alive (0x15) goes out every 15 s; its key (0x02)
 * and editor (0x12) packets are logged and applied to the TV's text field, whose queries are
 * answered (0x16).</li>
 * <li>Pairing port (remote port + 1): polo in the XML wire form. The TV shows (prints) the code
 * hex(alpha[0], nonce), alpha = SHA-256(client modulus, exponent, server modulus, exponent, nonce),
 * and pairs the client whose secret equals alpha.</li>
 * </ul>
 */
public class AndroidTv implements Closeable {
    public static final String TYPE = "_androidtvremote._tcp.local.";
    public static final int TTL = 120;

    public final String name;
    public final String hostname;
    public final DatagramSocket mdns;
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final KeyPair keys;
    public final X509Certificate certificate;
    public final Set<PublicKey> paired = ConcurrentHashMap.newKeySet();
    public final SSLServerSocket remote;
    public final SSLServerSocket pairing;
    public final int remotePort;
    public volatile String pairingCode;
    public volatile Socket connection;
    /** The TV's focused text field and its cursor. */
    public final StringBuilder text = new StringBuilder();
    int cursor;
    int composingStart = -1;
    int composingEnd = -1;
    final SecureRandom random = new SecureRandom();

    public AndroidTv(String name, int mdnsPort, int remotePort) throws Exception {
        this.name = name;
        this.hostname = name.toLowerCase().replaceAll("[^a-z0-9]", "") + ".local.";
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        X500Name subject = new X500Name("CN=" + name);
        long now = System.currentTimeMillis();
        certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(subject, BigInteger.ONE,
                new Date(now - 86400000L), new Date(now + 3650L * 86400000L), subject, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        SSLServerSocket[] ports = null;
        while (ports == null) {
            try {
                ports = bind(remotePort);
            } catch (BindException e) {
                if (remotePort != 0) {
                    throw e;
                }
            }
        }
        remote = ports[0];
        pairing = ports[1];
        this.remotePort = remote.getLocalPort();
        mdns = new DatagramSocket(new InetSocketAddress("127.0.0.1", mdnsPort));
        start("atv-mdns", this::serveMdns);
        start("atv-remote", this::serveRemote);
        start("atv-pairing", this::servePairing);
    }

    public static void main(String[] args) throws Exception {
        AndroidTv tv = new AndroidTv(args.length > 0 ? args[0] : "TestTV", Integer.getInteger("atv.mdns.port", 5353), 6466);
        tv.say("answering mDNS queries for " + TYPE + " on 127.0.0.1:" + tv.mdns.getLocalPort() + ", remote port " + tv.remotePort
                + ", pairing port " + (tv.remotePort + 1) + "; type \"editor\" to focus a text field, \"drop\" to drop the remote");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("editor")) {
                tv.startEditor();
            } else if (line.trim().equals("drop")) {
                tv.drop();
            }
        }
        Thread.currentThread().join();
    }

    public void say(String line) {
        log.add(line);
        System.out.println("[Android TV " + name + "] " + line);
    }

    void start(String threadName, Runnable body) {
        Thread thread = new Thread(body, threadName);
        thread.setDaemon(true);
        thread.start();
    }

    SSLServerSocket[] bind(int port) throws Exception {
        SSLServerSocket first = listen(port, true);
        try {
            return new SSLServerSocket[]{first, listen(first.getLocalPort() + 1, false)};
        } catch (IOException e) {
            first.close();
            throw e;
        }
    }

    /** TLS 1.2 with the TV's certificate; the remote port trusts paired clients only. */
    SSLServerSocket listen(int port, boolean pairedOnly) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", keys.getPrivate(), new char[0], new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, new char[0]);
        TrustManager trust = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (pairedOnly && !paired.contains(chain[0].getPublicKey())) {
                    throw new CertificateException("client not paired");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        context.init(keyManagers.getKeyManagers(), new TrustManager[]{trust}, random);
        SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 4, InetAddress.getByName("127.0.0.1"));
        server.setEnabledProtocols(new String[]{"TLSv1.2"});
        server.setNeedClientAuth(true);
        return server;
    }

    // ---- discovery ----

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

    // ---- pairing (polo, XML wire form: 64-byte header, then <pairing_msg>) ----

    void servePairing() {
        while (!pairing.isClosed()) {
            try (SSLSocket socket = (SSLSocket) pairing.accept()) {
                socket.startHandshake();
                RSAPublicKey client = (RSAPublicKey) socket.getSession().getPeerCertificates()[0].getPublicKey();
                say("pairing connection");
                pair(client, socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                if (!pairing.isClosed()) {
                    say("pairing connection ended: " + e.getMessage());
                }
            } catch (Exception e) {
                say("pairing failed: " + e);
            }
        }
    }

    void pair(RSAPublicKey client, InputStream in, OutputStream out) throws Exception {
        byte[] alpha = null;
        while (true) {
            String body = readXml(in);
            if (!"1".equals(tag(body, "status"))) {
                say("the client ended pairing");
                return;
            }
            switch (Integer.parseInt(tag(body, "msg_type"))) {
                case 10:
                    say("pairing request from " + tag(body, "client_name") + " (" + tag(body, "svc_name") + ")");
                    writeXml(out, 1, 11, "<pairing_req_ack><server_name>" + name + "</server_name><proto_version>1</proto_version></pairing_req_ack>");
                    break;
                case 20:
                    String hex4 = "<encoding><type>3</type><min_length>4</min_length><max_length>4</max_length></encoding>";
                    writeXml(out, 1, 20, "<config_options><in_encodings>" + hex4 + "</in_encodings><out_encodings>" + hex4
                            + "</out_encodings><pref_role>1</pref_role></config_options>");
                    break;
                case 30:
                    if (!"3".equals(tag(body, "type")) || !"4".equals(tag(body, "min_length")) || !"1".equals(tag(body, "role"))) {
                        say("bad configuration");
                        writeXml(out, 2, 0, "");
                        return;
                    }
                    writeXml(out, 1, 31, "");
                    byte[] nonce = {(byte) random.nextInt()};
                    alpha = alpha(client, nonce);
                    pairingCode = String.format("%02X%02X", alpha[0], nonce[0]);
                    say("pairing code " + pairingCode);
                    break;
                case 40:
                    byte[] secret = hex(tag(body, "bytes"));
                    if (alpha == null || !Arrays.equals(secret, alpha)) {
                        say("wrong secret");
                        writeXml(out, 2, 0, "");
                        return;
                    }
                    paired.add(client);
                    say("paired");
                    writeXml(out, 1, 41, "<secret_ack><bytes>" + tag(body, "bytes") + "</bytes></secret_ack>");
                    return;
                default:
                    say("unexpected pairing message " + body);
                    writeXml(out, 2, 0, "");
                    return;
            }
        }
    }

    byte[] alpha(RSAPublicKey client, byte[] nonce) throws Exception {
        RSAPublicKey server = (RSAPublicKey) keys.getPublic();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (BigInteger n : new BigInteger[]{client.getModulus(), client.getPublicExponent(), server.getModulus(), server.getPublicExponent()}) {
            byte[] b = n.toByteArray();
            int start = 0;
            while (start < b.length - 1 && b[start] == 0) {
                start++;
            }
            digest.update(b, start, b.length - start);
        }
        digest.update(nonce);
        return digest.digest();
    }

    static String readXml(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] header = new byte[64];
        data.readFully(header);
        byte[] body = new byte[ByteBuffer.wrap(header, 32, 4).getInt()];
        data.readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    static void writeXml(OutputStream out, int status, int type, String element) throws IOException {
        String body = "<pairing_msg>\n<status>" + status + "</status>\n" + (type == 0 ? "" : "<msg_type>" + type + "</msg_type>\n" + element + "\n")
                + "</pairing_msg>\n";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(64 + bytes.length);
        frame.put("server".getBytes(StandardCharsets.UTF_8)).position(32);
        frame.putInt(bytes.length).putShort((short) 1).put((byte) 0).position(64);
        frame.put(bytes);
        out.write(frame.array());
        out.flush();
    }

    static String tag(String body, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(body);
        return m.find() ? m.group(1).trim() : null;
    }

    static byte[] hex(String text) {
        byte[] bytes = new byte[text == null ? 0 : text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    // ---- the remote port ----

    void serveRemote() {
        while (!remote.isClosed()) {
            SSLSocket socket;
            try {
                socket = (SSLSocket) remote.accept();
            } catch (IOException e) {
                return;
            }
            try {
                socket.startHandshake();
            } catch (IOException e) {
                say("refused the client in the handshake: " + e.getMessage());
                closeQuietly(socket);
                continue;
            }
            say("remote connection");
            connection = socket;
            start("atv-keepalive", () -> keepAlive(socket));
            try {
                send(0x01, new byte[]{1});
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] header = new byte[4];
                    in.readFully(header);
                    byte[] payload = new byte[u16(header, 2)];
                    in.readFully(payload);
                    received(header[1] & 0xFF, ByteBuffer.wrap(payload));
                }
            } catch (Exception e) {
                say("remote connection closed");
            } finally {
                closeQuietly(socket);
            }
        }
    }

    void keepAlive(Socket socket) {
        while (!socket.isClosed()) {
            try {
                Thread.sleep(15000);
                if (socket == connection) {
                    send(0x15, new byte[0]);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /** Logs a packet of the app and applies it to the text field. */
    synchronized void received(int type, ByteBuffer in) throws IOException {
        if (type == 0x02) {
            long seq = in.getLong();
            int action = in.getInt();
            say("key " + in.getInt() + (action == 0 ? " down" : " up") + " #" + seq);
            return;
        }
        if (type != 0x12) {
            say("packet of type " + type);
            return;
        }
        int command = in.get();
        switch (command) {
            case 1:
                say("editor action " + in.getInt());
                break;
            case 2: {
                String t = str(in);
                say("composing text \"" + t + "\" " + in.getInt());
                replaceComposing(t);
                break;
            }
            case 3: {
                String t = str(in);
                say("commit text \"" + t + "\" " + in.getInt());
                replaceComposing(t);
                composingStart = composingEnd = -1;
                break;
            }
            case 4: {
                int before = in.getInt(), after = in.getInt();
                say("delete " + before + " " + after);
                int from = Math.max(0, cursor - before), to = Math.min(text.length(), cursor + after);
                text.delete(from, to);
                cursor = from;
                break;
            }
            case 5:
                say("begin batch edit");
                break;
            case 6:
                long id = in.getLong();
                int position = in.getInt();
                String t = str(in);
                say("commit completion " + id + " " + position + " \"" + t + "\" " + str(in));
                replaceComposing(t);
                composingStart = composingEnd = -1;
                break;
            case 7:
                say("end batch edit");
                break;
            case 8:
                say("finish composing text");
                composingStart = composingEnd = -1;
                break;
            case 9:
                say("request cursor updates " + in.getInt());
                break;
            case 10:
                composingStart = in.getInt();
                composingEnd = in.getInt();
                say("composing region " + composingStart + " " + composingEnd);
                break;
            case 11:
                in.getInt();
                cursor = Math.min(text.length(), in.getInt());
                say("selection " + cursor);
                break;
            default:
                query(command, in);
        }
    }

    /** Queries 12 to 16: the answer (0x16) carries the request id and the field's own text. */
    void query(int command, ByteBuffer in) throws IOException {
        long id = in.getLong();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(id);
        switch (command) {
            case 12:
            case 13: {
                int n = in.getInt();
                String t = command == 12 ? text.substring(Math.max(0, cursor - n), cursor) : text.substring(cursor, Math.min(text.length(), cursor + n));
                say((command == 12 ? "text before cursor " : "text after cursor ") + n);
                out.write(2);
                writeStr(out, t);
                break;
            }
            case 14: {
                int modes = in.getInt();
                say("caps mode " + modes);
                String before = text.substring(0, cursor).trim();
                out.write(1);
                out.writeInt(before.isEmpty() || before.endsWith(".") ? modes & 0x4000 : 0);
                break;
            }
            case 15:
                say("extracted text");
                out.write(3);
                writeStr(out, text.toString());
                out.writeInt(cursor);
                out.writeInt(cursor);
                break;
            case 16:
                say("selected text");
                out.write(2);
                writeStr(out, "");
                break;
            default:
                say("unknown editor command " + command);
                return;
        }
        send(0x16, bytes.toByteArray());
    }

    void replaceComposing(String t) {
        int from = composingStart >= 0 ? Math.min(composingStart, text.length()) : cursor;
        int to = composingStart >= 0 ? Math.min(composingEnd, text.length()) : cursor;
        text.replace(from, to, t);
        composingStart = from;
        composingEnd = from + t.length();
        cursor = composingEnd;
    }

    static String str(ByteBuffer in) {
        if (in.get() != 0) {
            return null;
        }
        byte[] b = new byte[in.getInt()];
        in.get(b);
        return new String(b);
    }

    static void writeStr(DataOutputStream out, String t) throws IOException {
        byte[] b = t.getBytes();
        out.write(0);
        out.writeInt(b.length);
        out.write(b);
    }

    /** A text field gets the focus: the app is told to show its keyboard (0x13 editor start). */
    public void startEditor() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(1);
        out.writeInt(3);
        writeStr(out, "Search");
        out.writeByte(0);
        out.writeByte(0);
        writeStr(out, text.toString());
        out.writeInt(cursor);
        out.writeInt(cursor);
        say("editor started");
        send(0x13, bytes.toByteArray());
    }

    /** The TV drops the remote connection (as when it goes to sleep). */
    public void drop() {
        Socket socket = connection;
        connection = null;
        if (socket != null) {
            say("dropping the remote connection");
            closeQuietly(socket);
        }
    }

    synchronized void send(int type, byte[] payload) throws IOException {
        Socket socket = connection;
        if (socket == null) {
            return;
        }
        ByteBuffer frame = ByteBuffer.allocate(4 + payload.length);
        frame.put((byte) 1).put((byte) type).putShort((short) payload.length).put(payload);
        socket.getOutputStream().write(frame.array());
        socket.getOutputStream().flush();
    }

    static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // closed already
        }
    }

    @Override
    public void close() {
        mdns.close();
        closeQuietly(remote);
        closeQuietly(pairing);
        drop();
    }
}
