package obtara;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.remote.control.DeviceListCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.adapter.ReceiverDispatcher;

/**
 * Finds TVs over Bluetooth (ReceiverDispatcher kind 9 takes the broadcasts): bonded devices of the
 * TV class are reported at once; other devices found are asked for their service UUIDs once the scan
 * ends (timeout message 1 ends it 5 s after the last find, message 2 checks the UUIDs).
 */
public final class BluetoothScanner extends Discoverer {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HandlerThread worker = new HandlerThread("BluetoothScanner");
    public final Handler timeoutHandler;
    public final HashSet<BluetoothDevice> knownDevices = new HashSet<>();
    public final HashSet<BluetoothDevice> foundDevices = new HashSet<>();
    public final HashSet<BluetoothDevice> matchedDevices = new HashSet<>();
    public volatile boolean scanning;
    public volatile BluetoothDevice targetDevice;
    /**
     * Starts at count 0, so an await before any UUID check returns at once.
     */
    public volatile CountDownLatch latch = new CountDownLatch(0);
    public DeviceListCallback listener;
    public ReceiverDispatcher receiver;

    public BluetoothScanner(Context context) {
        this.context = context;
        // The worker must be started here, before its looper is taken for timeoutHandler.
        worker.start();
        timeoutHandler = new Handler(worker.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Messages are handled on the worker thread, not the main thread.
                if (message.what == 1) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        adapter.cancelDiscovery();
                    }
                } else if (message.what == 2) {
                    checkFoundDevices();
                }
            }
        };
    }

    @Override
    public final void startDiscovery(DeviceListCallback listener, Handler handler) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        this.listener = listener;
        // Registered once and reused by later startDiscovery calls until stopDiscovery unregisters
        // it.
        if (receiver == null) {
            receiver = new ReceiverDispatcher(this, 9);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_UUID);
            context.registerReceiver(receiver, filter);
        }
        knownDevices.clear();
        // Refreshed on every start, so devices bonded since the last scan are included.
        knownDevices.addAll(adapter.getBondedDevices());
        foundDevices.clear();
        // Set before startDiscovery, so a UUID check already running on the worker stops at its
        // next device.
        scanning = true;
        adapter.startDiscovery();
    }

    @Override
    public final void stopDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        scanning = false;
        // Drops pending timeout and UUID-check messages, so none fires after a stop.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        // With the listener cleared, report drops matches that arrive late.
        listener = null;
    }

    /**
     * Reports a device the scan matched to the listener's device list.
     */
    public final void report(BluetoothEndpoint endpoint) {
        // Read once, because stopDiscovery may clear the listener on another thread.
        DeviceListCallback current = listener;
        if (current != null) {
            current.owner.addEndpoint(endpoint);
        }
    }

    private void checkFoundDevices() {
        // Iterates over a copy, so devices added during the check do not disturb the loop.
        for (BluetoothDevice device : new ArrayList<>(foundDevices)) {
            // A new scan stops the check, and the remaining devices are not asked.
            if (scanning) {
                return;
            }
            targetDevice = device;
            // Each device gets a fresh latch; if nothing counts it down, the wait ends after 5 s
            // and the next device is tried.
            latch = new CountDownLatch(1);
            device.fetchUuidsWithSdp();
            try {
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Cleared only when the loop finishes; an early return leaves targetDevice set.
        targetDevice = null;
    }
}
