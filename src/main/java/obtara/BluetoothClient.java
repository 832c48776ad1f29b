/*
 * Opens a Bluetooth client link from within the constructor, using the endpoint URI's authority as
 * the device address. The constructor wraps that address in a BluetoothConnection, opens a socket
 * on a new BluetoothConnectThread and starts the thread. A missing device or a failed open is sent
 * to the handler as message 3, carrying an exception. Whether the client counts as connected
 * depends only on the connect thread reference, and disconnect marks that thread cancelled and
 * closes its socket.
 */
package obtara;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import app.tcp.CommandSink;

public final class BluetoothClient extends BluetoothAgent {
    public final BluetoothConnection connection;

    public BluetoothClient(Context context, Endpoint remote, CommandSink writer, Handler handler) {
        super(context, remote, writer, handler);
        // The ConnectionTask receives this client for both of its agent arguments and a retry
        // count of zero.
        connection = new BluetoothConnection(remote.getUri().getAuthority(), new ConnectionTask(this, this, writer, callbacks, packets, 0), handler);
        if (connection.device != null) {
            // A connect thread that is already attached is left alone, so no second socket is
            // opened.
            if (connection.connectThread == null) {
                BluetoothConnectThread thread = new BluetoothConnectThread(connection, connection.device);
                connection.connectThread = thread;
                // If opening the socket fails, the thread reference is cleared so that isConnected
                // stays false, and the error goes to the handler as message 3.
                try {
                    thread.openSocket();
                    connection.connectThread.start();
                } catch (IOException e) {
                    connection.connectThread = null;
                    connection.handler.sendMessage(connection.handler.obtainMessage(3, e));
                }
            }
        } else {
            // A device that cannot be resolved from the address is reported the same way as a
            // failed open, as message 3 carrying a RuntimeException.
            Message message = connection.handler.obtainMessage(3);
            message.obj = new RuntimeException("Bluetooth device not found");
            connection.handler.sendMessage(message);
        }
    }

    // The connection is opened in the constructor
    @Override
    public final void connect() {
    }

    @Override
    public final void disconnect() {
        BluetoothConnectThread thread = connection.connectThread;
        if (thread != null) {
            // The flag is set even when the socket is missing or not yet connected; in that case
            // nothing is closed.
            thread.cancelled = true;
            try {
                BluetoothSocket socket = thread.socket;
                if (socket != null && socket.isConnected()) {
                    thread.socket.close();
                }
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void write(byte[] bytes) {
        connection.write(bytes);
    }

    @Override
    public final void onCommand(String command) {
    }

    @Override
    public final boolean isConnected() {
        // This is true whenever a connect thread is attached, and the constructor clears it only
        // when opening the socket fails, so it does not reflect the socket's own state.
        return connection.connectThread != null;
    }
}
