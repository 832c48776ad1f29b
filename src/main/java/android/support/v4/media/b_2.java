package android.support.v4.media;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import obtara.BluetoothConnectThread;
import obtara.ConnectionTask;

/**
 * The app's Bluetooth connection to a TV (merged by the build into this package): o the device (null
 * when the address names none), m the connect thread, l the handler errors go to, n the session its
 * events are reported through.
 */
public final class b_2 {
    public final Object o;
    public Thread m;
    public final Object l;
    public final ConnectionTask n;

    public b_2(String address, ConnectionTask session, Handler handler) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = null;
        if (adapter != null && address != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            device = adapter.getRemoteDevice(address);
        }
        this.o = device;
        this.n = session;
        this.l = handler;
    }

    /**
     * Writes a packet on the open socket; without one the packet is dropped.
     */
    public final void c(byte[] bytes) {
        BluetoothConnectThread thread = (BluetoothConnectThread) m;
        if (thread == null || thread.socket == null || !thread.socket.isConnected()) {
            Log.w("ObtaRa.BluetoothAgnt", "Not connected, packet dropped");
            return;
        }
        try {
            thread.socket.getOutputStream().write(bytes);
        } catch (IOException e) {
            Log.e("ObtaRa.BluetoothAgnt", "Write failed", e);
        }
    }
}
