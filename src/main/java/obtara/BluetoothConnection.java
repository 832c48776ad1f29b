package obtara;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

/**
 * The app's Bluetooth connection to a TV: the device (null when the address names none), the connect
 * thread, the handler errors go to and the session its events are reported through.
 */
public final class BluetoothConnection {
    public final BluetoothDevice device;
    public BluetoothConnectThread connectThread;
    public final Handler handler;
    public final ConnectionTask session;

    public BluetoothConnection(String address, ConnectionTask session, Handler handler) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = null;
        // No adapter, a null address or a malformed one leaves device null; getRemoteDevice throws
        // on an invalid address.
        if (adapter != null && address != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            device = adapter.getRemoteDevice(address);
        }
        this.device = device;
        this.session = session;
        this.handler = handler;
    }

    /**
     * Writes a packet on the open socket; without one the packet is dropped.
     */
    public final void write(byte[] bytes) {
        // Read once into a local, because the connect thread clears the field when it exits.
        BluetoothConnectThread thread = connectThread;
        // A socket that has not finished connecting counts as not connected, so early packets are
        // dropped, not queued.
        if (thread == null || thread.socket == null || !thread.socket.isConnected()) {
            Log.w("ObtaRa.BluetoothAgnt", "Not connected, packet dropped");
            return;
        }
        try {
            thread.socket.getOutputStream().write(bytes);
        } catch (IOException e) {
            // Write errors are only logged; the caller is not told.
            Log.e("ObtaRa.BluetoothAgnt", "Write failed", e);
        }
    }
}
