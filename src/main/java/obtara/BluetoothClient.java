package obtara;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import android.support.v4.media.b_2;
import app.tcp.CommandSink;

/**
 * Bluetooth channel that starts connecting as soon as it is constructed.
 */
public final class BluetoothClient extends BluetoothAgent {
    public final b_2 connection;

    public BluetoothClient(Context context, Endpoint remote, CommandSink writer, Handler handler) {
        super(context, remote, writer, handler);
        connection = new b_2(remote.getUri().getAuthority(), new ConnectionTask(this, this, writer, callbacks, packets, 0), handler);
        // A null device means none was found, so message 3 is posted to the handler with the error
        // instead.
        if (connection.o != null) {
            if (connection.m == null) {
                BluetoothConnectThread thread = new BluetoothConnectThread(connection, (BluetoothDevice) connection.o);
                connection.m = thread;
                // If opening the socket fails, the thread reference is cleared so that isConnected
                // stays false, and the error goes to the handler as message 3.
                try {
                    thread.openSocket();
                    ((BluetoothConnectThread) connection.m).start();
                } catch (IOException e) {
                    connection.m = null;
                    ((Handler) connection.l).sendMessage(((Handler) connection.l).obtainMessage(3, e));
                }
            }
        } else {
            Message message = ((Handler) connection.l).obtainMessage(3);
            message.obj = new RuntimeException("Bluetooth device not found");
            ((Handler) connection.l).sendMessage(message);
        }
    }

    // The connection is opened in the constructor
    @Override
    public final void connect() {
    }

    @Override
    public final void disconnect() {
        // Marks the thread cancelled and closes its socket only if it is connected.
        BluetoothConnectThread thread = (BluetoothConnectThread) connection.m;
        if (thread != null) {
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
        connection.c(bytes);
    }

    @Override
    public final void onCommand(String command) {
    }

    /**
     * Reports true once a connect thread exists, not only after the socket has connected.
     */
    @Override
    public final boolean isConnected() {
        return connection.m != null;
    }
}
