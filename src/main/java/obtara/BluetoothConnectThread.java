package obtara;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.tcp.PairingCallback;

/**
 * Connects to the TV's RFCOMM service (ServiceConstants.serviceUuid), then reads frames until the
 * connection ends. Connected, ready and disconnected are reported through the connection's session;
 * a failed connect goes to its handler as message 3.
 */
public final class BluetoothConnectThread extends Thread {
    public final BluetoothConnection connection;
    public final BluetoothDevice device;
    public volatile BluetoothSocket socket;
    public volatile boolean cancelled;

    public BluetoothConnectThread(BluetoothConnection connection, BluetoothDevice device) {
        this.connection = connection;
        this.device = device;
    }

    /**
     * This must run before start(); run() uses the socket without a null check.
     */
    public final void openSocket() throws IOException {
        socket = device.createRfcommSocketToServiceRecord(ServiceConstants.serviceUuid);
    }

    @Override
    public final void run() {
        VoiceSession session = connection.session;
        try {
            socket.connect();
        } catch (IOException e) {
            // Cleared before message 3 is sent, so a handler reacting to it sees no connect
            // thread.
            connection.connectThread = null;
            Handler handler = connection.handler;
            handler.sendMessage(handler.obtainMessage(3, e));
            return;
        }
        // PairTask kind 3 is the connected event, 1 is ready and 4 is disconnected.
        session.owner.post(new PairTask(session, 3));
        byte[] buffer = new byte[65536];
        try {
            InputStream input = socket.getInputStream();
            // cancelled is checked only between frames, so the loop stops after the current
            // readFrame returns.
            for (int n; !cancelled && (n = PairingCallback.readFrame(input, buffer)) != -5; ) {
                // Of the TV's frames (app.tcp.PacketParser) this channel reads only "ready" (0x01).
                if (n == 5 && buffer[1] == 1) {
                    // A ready frame is 5 bytes long; byte 4 equal to 1 means the TV answers
                    // queries.
                    session.owner.supportsResults = buffer[4] == 1;
                    session.owner.post(new PairTask(session, 1));
                }
            }
        } catch (IOException e) {
            // Read failures after cancel are not logged.
            if (!cancelled) {
                Log.w("ObtaRa.BluetoothAgnt", "Read failed", e);
            }
        }
        // Both the -5 end and a read failure end up here, so disconnected is reported once the
        // connect has succeeded.
        connection.connectThread = null;
        session.owner.post(new PairTask(session, 4));
    }
}
