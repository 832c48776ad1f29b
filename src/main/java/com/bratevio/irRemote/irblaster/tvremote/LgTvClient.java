package com.bratevio.irRemote.irblaster.tvremote;

import android.content.SharedPreferences;
import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import app.remote.RemoteEntry;
import storage.RemoteDao;
import prefs.PreferenceHelper;

/**
 * The LG screen's link to an LG webOS TV: finds it by SSDP, registers over SSAP (JSON on a WebSocket;
 * the TV shows its accept prompt once, then the client key is kept), sends requests on that socket and
 * keys on the TV's pointer input socket.
 */
public class LgTvClient {
    static final String TAG = "LgTvClient";
    static final String SERVICE = "urn:lge-com:service:webos-second-screen:1";
    static final String KEY_CLIENT_KEY = "lg_client_key";
    static final String[] PERMISSIONS = {"CONTROL_POWER", "CONTROL_AUDIO", "CONTROL_INPUT_TV",
            "CONTROL_INPUT_MEDIA_PLAYBACK", "CONTROL_MOUSE_AND_KEYBOARD", "READ_INPUT_DEVICE_LIST"};

    public final Lg_Wifi_Remote_Activity activity;
    public WebSocketClient main, pointer;
    /**
     * Every message sent takes the next id.
     */
    public int nextId;
    /**
     * Set by close() on the main thread and read on the discovery and socket threads.
     */
    public volatile boolean closed;

    public LgTvClient(Lg_Wifi_Remote_Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // Discovery waits on the network, so it runs on its own thread.
        new Thread(this::discover, TAG).start();
    }

    /** One M-SEARCH for the webOS service; the first TV that answers within 3 s is used. */
    void discover() {
        // The SSDP group; runs and tests point lg.ssdp.host / lg.ssdp.port at a stand-in on 127.0.0.1.
        String host = System.getProperty("lg.ssdp.host", "239.255.255.250");
        int port = Integer.getInteger("lg.ssdp.port", 1900);
        try (DatagramSocket socket = new DatagramSocket()) {
            // The timeout applies to each receive. Every reply that does not match starts a new 3
            // s wait, so the search can last longer.
            socket.setSoTimeout(3000);
            byte[] search = ("M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + port + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: "
                    + SERVICE + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(search, search.length, InetAddress.getByName(host), port));
            // Only the first 2048 bytes of a reply are searched for SERVICE.
            byte[] buf = new byte[2048];
            // closed is checked only between replies; a receive already waiting runs until its
            // timeout.
            while (!closed) {
                DatagramPacket reply = new DatagramPacket(buf, buf.length);
                socket.receive(reply);
                if (new String(buf, 0, reply.getLength(), StandardCharsets.UTF_8).contains(SERVICE)) {
                    connect(reply.getAddress().getHostAddress());
                    return;
                }
            }
        } catch (IOException e) {
            // A timeout is also an IOException, so silence ends here as "not found".
            Log.w(TAG, "no LG TV found", e);
            activity.showStatus(R.string.lg_not_found);
        }
    }

    void connect(String ip) {
        // The TV's SSAP port; lg.port lets a stand-in use another.
        main = new WebSocketClient(URI.create("ws://" + ip + ":" + Integer.getInteger("lg.port", 3000))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // Registration is sent as soon as the socket opens.
                register();
            }

            @Override
            public void onMessage(String message) {
                onMainMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Only a close by the TV is reported; close() from this side shows nothing.
                if (remote) activity.showStatus(R.string.lg_disconnected);
            }

            @Override
            public void onError(Exception e) {
                Log.w(TAG, "SSAP socket", e);
            }
        };
        // Skipped if close() ran while discovery was still going.
        if (!closed) main.connect();
    }

    void register() {
        try {
            JSONObject payload = new JSONObject().put("pairingType", "PROMPT").put("forcePairing", false)
                    .put("manifest", new JSONObject().put("manifestVersion", 1).put("permissions", new JSONArray(PERMISSIONS)));
            String key = PreferenceHelper.getPrefs(activity).getString(KEY_CLIENT_KEY, null);
            // With a kept key, the TV does not show the accept prompt again.
            if (key != null) payload.put("client-key", key);
            main.send(new JSONObject().put("type", "register").put("id", nextId++).put("payload", payload).toString());
        } catch (JSONException e) {
            // The payload is built from constants, so a failure here is a programming error.
            throw new IllegalStateException(e);
        }
    }

    void onMainMessage(String message) {
        try {
            JSONObject msg = new JSONObject(message);
            JSONObject payload = msg.optJSONObject("payload");
            switch (msg.optString("type")) {
                case "registered":
                    // A missing client-key throws JSONException, which is logged below.
                    onRegistered(payload.getString("client-key"));
                    break;
                case "response":
                    // A PROMPT reply means the user has to accept on the TV. A reply with
                    // socketPath answers the pointer request.
                    if ("PROMPT".equals(payload.optString("pairingType"))) activity.showStatus(R.string.lg_accept_prompt);
                    if (payload.has("socketPath")) openPointer(payload.getString("socketPath"));
                    break;
                default:
                    // Other types, errors included, are only logged.
                    Log.w(TAG, message);
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad SSAP message " + message, e);
        }
    }

    /** Keeps the client key, stores the "LG" recent remote the first time, and asks for the pointer socket. */
    void onRegistered(String key) {
        SharedPreferences prefs = PreferenceHelper.getPrefs(activity);
        prefs.edit().putString(KEY_CLIENT_KEY, key).apply();
        RemoteDao db = new RemoteDao(activity);
        // "LG" is stored once; that name reopens this screen from the recent remotes.
        if (!db.getRemoteNames().contains("LG")) {
            RemoteEntry item = new RemoteEntry();
            item.brandName = "LG";
            db.addRemote(item);
        }
        activity.showStatus(R.string.lg_connected);
        // The answer comes back as a "response" carrying socketPath, which onMainMessage handles.
        request("ssap://com.webos.service.networkinput/getPointerInputSocket", null);
    }

    void openPointer(String socketPath) {
        pointer = new WebSocketClient(URI.create(socketPath)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
                Log.w(TAG, "pointer socket", e);
            }
        };
        if (!closed) pointer.connect();
    }

    /** An SSAP request, e.g. ssap://audio/volumeUp; payload is JSON text or null. Dropped until connected. */
    public void request(String uri, String payload) {
        // Requests before the socket opens or after it closes are dropped without notice.
        if (main == null || !main.isOpen()) return;
        try {
            JSONObject msg = new JSONObject().put("type", "request").put("id", nextId++).put("uri", uri);
            if (payload != null) msg.put("payload", new JSONObject(payload));
            main.send(msg.toString());
        } catch (JSONException e) {
            // Payload text that is not valid JSON reaches the caller as IllegalArgumentException.
            throw new IllegalArgumentException(payload, e);
        }
    }

    /** A remote key on the pointer socket: UP, DOWN, LEFT, RIGHT, ENTER, BACK, HOME, 0-9, ... */
    public void button(String name) {
        // For example, button("HOME") sends "type:button\nname:HOME\n\n"; the blank line ends the
        // message. Dropped while the pointer socket is not open.
        if (pointer != null && pointer.isOpen()) pointer.send("type:button\nname:" + name + "\n\n");
    }

    public void close() {
        // The flag is set first, so sockets still being prepared on other threads are never
        // opened.
        closed = true;
        if (pointer != null) pointer.close();
        if (main != null) main.close();
    }
}
