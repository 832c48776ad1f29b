package com.bratevio.irRemote.irblaster.tvremote.RokuTvData;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevio.irRemote.irblaster.tvremote.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.BaseActivity;
import app.adapter.MultiHandler;
import app.adapter.TaggedHolder;
import app.remote.RemoteEntry;
import storage.RemoteDao;

/**
 * Lists the Rokus found on the network. Tapping one makes it the device every Roku key goes to
 * (selectedDevice), stores it in the recent remotes, opens the Roku remote, and closes this screen
 * after the interstitial (TaggedHolder.onFinished).
 */
public class Pair_Available_RokuDevices extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Where the SSDP search goes, host:port: the SSDP group unless this system property names
     * another address (runs and tests: 127.0.0.1 and the stand-in's port).
     */
    public static final String SSDP_ADDRESS_PROPERTY = "roku.ssdp.address";
    /** The name the recent remotes keep for the Wi-Fi Roku; it reopens this screen. */
    public static final String RECENT_NAME = "Roku";
    /** The search ends when no answer has come for this long. */
    public static final int SEARCH_MS = 3000;
    /**
     * Non-greedy, so the first closing tag ends the name. Without DOTALL, the name must fit on one
     * line.
     */
    private static final Pattern NAME = Pattern.compile("<user-device-name>(.*?)</user-device-name>");

    /**
     * Static, so the chosen Roku outlives this screen. null until a row is tapped.
     */
    public static RokuDevice selectedDevice;

    /**
     * Read and changed only on the main thread: addDevice and the final status run through
     * runOnUiThread.
     */
    public final ArrayList<RokuDevice> devices = new ArrayList<>();
    public ArrayAdapter<RokuDevice> adapter;
    public TextView statusView;
    public MultiHandler adManager;
    public DatagramSocket searchSocket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roku_pair_devices);
        statusView = findViewById(R.id.roku_status);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices);
        ListView list = findViewById(R.id.roku_device_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        adManager = new MultiHandler(24);
        // Network search and HTTP lookups must stay off the main thread.
        new Thread(this::searchDevices, "roku-search").start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes devices directly, because the adapter shows that list in order.
        selectedDevice = devices.get(position);
        RemoteDao recents = new RemoteDao(this);
        // The recent entry is added only once per name.
        if (!recents.getRemoteNames().contains(RECENT_NAME)) {
            RemoteEntry item = new RemoteEntry();
            item.brandName = RECENT_NAME;
            recents.addRemote(item);
        }
        startActivity(new Intent(this, Roku_Remote_Activity.class));
        // The Roku remote is started first. Kind 25 closes this screen when the interstitial
        // finishes.
        adManager.showInterstitial(this, new TaggedHolder(25, this));
    }

    @Override
    public void onDestroy() {
        // Closing the socket makes a waiting receive throw, which ends the search thread.
        if (searchSocket != null) {
            searchSocket.close();
        }
        super.onDestroy();
    }

    /**
     * Sends one SSDP M-SEARCH for ST roku:ecp and lists each Roku that answers: its LOCATION gives
     * the ECP base URL, GET /query/device-info its name. Runs off the main thread.
     */
    public void searchDevices() {
        // The value must be "host:port" with exactly one colon.
        String[] address = System.getProperty(SSDP_ADDRESS_PROPERTY, "239.255.255.250:1900").split(":");
        String search = "M-SEARCH * HTTP/1.1\r\nHOST: " + address[0] + ":" + address[1]
                + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: roku:ecp\r\n\r\n";
        try (DatagramSocket socket = new DatagramSocket()) {
            // Kept so that onDestroy can close it.
            searchSocket = socket;
            // The timeout applies to each receive: every answer restarts the SEARCH_MS wait.
            socket.setSoTimeout(SEARCH_MS);
            byte[] data = search.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(address[0]), Integer.parseInt(address[1])));
            // The buffer is reused, but each reply is turned into a string before the next
            // receive.
            byte[] buffer = new byte[2048];
            while (true) {
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                socket.receive(reply);
                String location = header(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8), "LOCATION");
                // Replies without LOCATION are skipped.
                if (location == null) {
                    continue;
                }
                URL url = new URL(location);
                // Only scheme and authority are kept, without the path or a trailing slash, so
                // "/query/device-info" can be appended.
                String host = url.getProtocol() + "://" + url.getAuthority();
                // deviceName can block for up to 10 s (5 s connect plus 5 s read) before the next
                // reply is read.
                RokuDevice device = new RokuDevice(host, deviceName(host));
                runOnUiThread(() -> addDevice(device));
            }
        } catch (SocketTimeoutException e) {
            // No more answers: the search is over.
        } catch (IOException e) {
            Log.w("Roku", "SSDP search failed", e);
        }
        // Runs after every way the search can end, including failure.
        runOnUiThread(() -> statusView.setText(devices.isEmpty() ? R.string.roku_none_found : R.string.roku_choose));
    }

    public void addDevice(RokuDevice device) {
        // A Roku that answers more than once is listed once, matched by host.
        for (RokuDevice known : devices) {
            if (known.host.equals(device.host)) {
                return;
            }
        }
        devices.add(device);
        adapter.notifyDataSetChanged();
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            // colon > 0 skips lines with no name. Splitting at the first colon keeps later colons,
            // such as a URL's port, in the value.
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** The user's name for the Roku from /query/device-info, or its address when it gives none. */
    private static String deviceName(String host) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "/query/device-info").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                // "\\A" makes the whole body a single token.
                Matcher matcher = NAME.matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                if (matcher.find()) {
                    // Only the first name tag is used.
                    return matcher.group(1);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("Roku", "No device info from " + host, e);
        }
        // The address stands in as the name when the lookup fails or finds no name.
        return host;
    }
}
