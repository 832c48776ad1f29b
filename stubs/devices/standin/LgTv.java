// Stands in for an LG webOS TV: SSDP answers for the webOS second-screen service, the SSAP WebSocket (register with the accept prompt, requests) and the pointer input socket, on 127.0.0.1; logs every command it receives.
package standin;

import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LgTv extends WebSocketServer {
    public static final String SERVICE = "urn:lge-com:service:webos-second-screen:1";
    /**
     * Only these URIs succeed, and any other gets a 404 error here, while a real webOS TV serves
     * many more, such as the app launcher.
     */
    static final Set<String> KNOWN = new HashSet<>(Arrays.asList("ssap://system/turnOff", "ssap://audio/volumeUp",
            "ssap://audio/volumeDown", "ssap://audio/setMute", "ssap://tv/channelUp", "ssap://tv/channelDown",
            "ssap://media.controls/play", "ssap://media.controls/pause", "ssap://media.controls/rewind",
            "ssap://media.controls/fastForward", "ssap://com.webos.service.networkinput/getPointerInputSocket"));

    /** What the TV received: "prompt", "registered KEY", each request's URI (and payload), each pointer message. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> clientKeys = Collections.synchronizedSet(new HashSet<>());
    public final String uuid = UUID.randomUUID().toString();
    public final DatagramSocket ssdp;
    public final HttpServer http;
    public final CountDownLatch started = new CountDownLatch(1);
    public volatile String pointerPath;

    public LgTv(int ssdpPort, int ssapPort) throws IOException {
        super(new InetSocketAddress("127.0.0.1", ssapPort));
        setReuseAddr(true);
        ssdp = new DatagramSocket(new InetSocketAddress("127.0.0.1", ssdpPort));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/desc.xml", exchange -> {
            byte[] body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType><friendlyName>Stand-in LG TV</friendlyName>"
                    + "<manufacturer>LG Electronics</manufacturer><modelDescription>webOS TV</modelDescription>"
                    + "<modelName>LG Smart TV</modelName><UDN>uuid:" + uuid + "</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** Starts the three servers; returns once the SSAP socket listens. */
    public LgTv begin() throws InterruptedException {
        start();
        http.start();
        new Thread(this::answerSsdp, "lgtv-ssdp").start();
        started.await(5, TimeUnit.SECONDS);
        return this;
    }

    public void end() throws InterruptedException {
        ssdp.close();
        http.stop(0);
        stop(1000);
    }

    void log(String line) {
        log.add(line);
        System.out.println("LG TV: " + line);
    }

    void answerSsdp() {
        byte[] buf = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                ssdp.receive(packet);
                String search = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!search.startsWith("M-SEARCH") || !(search.contains(SERVICE) || search.contains("ssdp:all"))) continue;
                byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: http://127.0.0.1:"
                        + http.getAddress().getPort() + "/desc.xml\r\nSERVER: WebOS/4.1.0 UPnP/1.0 webOSTV/1.0\r\nST: " + SERVICE
                        + "\r\nUSN: uuid:" + uuid + "::" + SERVICE + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (path.equals(pointerPath)) {
            log("pointer open");
        } else if (!path.equals("/")) {
            conn.close(1008, "no such socket " + path);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (!conn.getResourceDescriptor().equals("/")) {
            log("pointer " + message.trim().replace('\n', ' '));
            return;
        }
        try {
            JSONObject msg = new JSONObject(message);
            Object id = msg.opt("id");
            JSONObject payload = msg.optJSONObject("payload");
            switch (msg.optString("type")) {
                case "register":
                    String key = payload == null ? null : payload.optString("client-key", null);
                    if (key == null || !clientKeys.contains(key)) {
                        // The TV shows its prompt; the stand-in's user accepts at once.
                        conn.send(answer("response", id, new JSONObject().put("pairingType", "PROMPT").put("returnValue", true)));
                        log("prompt");
                        key = UUID.randomUUID().toString();
                        clientKeys.add(key);
                    }
                    conn.setAttachment(key);
                    conn.send(answer("registered", id, new JSONObject().put("client-key", key)));
                    log("registered " + key);
                    break;
                case "request":
                    String uri = msg.optString("uri");
                    log(uri + (payload == null ? "" : " " + payload));
                    if (conn.getAttachment() == null) {
                        conn.send(new JSONObject().put("type", "error").put("id", id).put("error", "401 insufficient permissions").toString());
                    } else if (!KNOWN.contains(uri)) {
                        conn.send(new JSONObject().put("type", "error").put("id", id).put("error", "404 no such service or method").toString());
                    } else {
                        JSONObject result = new JSONObject().put("returnValue", true);
                        if (uri.endsWith("/getPointerInputSocket")) {
                            pointerPath = "/resources/" + UUID.randomUUID() + "/netinput.pointer.sock";
                            result.put("socketPath", "ws://127.0.0.1:" + getPort() + pointerPath);
                        }
                        conn.send(answer("response", id, result));
                    }
                    break;
                default:
                    conn.send(new JSONObject().put("type", "error").put("id", id).put("error", "400 unknown message type").toString());
            }
        } catch (JSONException e) {
            log("bad message " + message);
        }
    }

    static String answer(String type, Object id, JSONObject payload) throws JSONException {
        return new JSONObject().put("type", type).put("id", id).put("payload", payload).toString();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        log("closed " + conn.getResourceDescriptor());
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        log("error " + e);
    }

    /** Runs on its own: SSDP on 127.0.0.1:1900 and SSAP on 127.0.0.1:3000 (or the ports given). */
    public static void main(String[] args) throws Exception {
        LgTv tv = new LgTv(args.length > 0 ? Integer.parseInt(args[0]) : 1900, args.length > 1 ? Integer.parseInt(args[1]) : 3000).begin();
        System.out.println("Stand-in LG TV: SSDP 127.0.0.1:" + tv.ssdp.getLocalPort() + ", SSAP ws://127.0.0.1:" + tv.getPort() + "/");
    }
}
