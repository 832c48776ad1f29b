package obtara;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import app.tcp.PairingClient;

import app.tcp.CommandSink;
import app.tcp.PairingThread;
import app.tcp.ReconnectTask;
import app.tcp.TcpClient;
import tls.TlsCredentials;

/**
 * The TCP channel to an Android TV: TLS with the app's client certificate, connecting as soon as it
 * is made. A handshake the TV refuses starts pairing (TcpClientHandler message 7), and the pairing
 * code typed by the user arrives through onCommand.
 */
public final class NsdSession extends BluetoothAgent {
    /**
     * The name this phone gives itself when pairing.
     */
    public static final String DEVICE_INFO = Build.MANUFACTURER + " " + Build.MODEL;

    public final TlsCredentials transport;
    public final String packageName;
    public final ConnectionTask session;
    public TcpClient connection;
    public Object inputState;
    public int attempts;
    public byte[] pendingData;
    public PairingClient pairingClient;

    public NsdSession(Context context, Endpoint endpoint, CommandSink commandSink, Handler handler) {
        super(context, endpoint, commandSink, handler);
        transport = TlsCredentials.load(context);
        packageName = context.getPackageName();
        // A non-zero count lets a refused handshake start pairing.
        session = new ConnectionTask(this, this, commandSink, callbacks, packets, 1);
        // The channel connects as soon as it is built, so everything connect() reads has to be set
        // above.
        connect();
    }

    @Override
    public final void connect() {
        // Keeps at most one TcpClient at a time. A call while one exists does nothing until
        // disconnect clears it.
        if (connection != null) {
            return;
        }
        Uri uri = endpoint.getUri();
        attempts++;
        connection = new TcpClient(uri.getHost(), uri.getPort(), transport, session);
        connection.connect();
    }

    @Override
    public final void disconnect() {
        TcpClient client = connection;
        // The field is cleared before shutdown, so write and isConnected, which each read it once,
        // skip the closing client.
        connection = null;
        ready = false;
        active = false;
        if (client != null) {
            client.shutdown();
        }
    }

    @Override
    public final boolean isConnected() {
        TcpClient client = connection;
        // A client without a socket counts as not connected.
        return client != null && client.socket != null && client.socket.isConnected();
    }

    @Override
    public final void write(byte[] bytes) {
        TcpClient client = connection;
        if (client != null) {
            client.write(bytes);
        }
    }

    /**
     * The pairing code the user typed.
     */
    @Override
    public final void onCommand(String code) {
        // Without a pairing in progress the code is dropped.
        PairingThread thread = pairingThread();
        if (thread != null) {
            thread.setPairingCode(code);
        }
    }

    @Override
    public final void cancelPairing() {
        PairingThread thread = pairingThread();
        if (thread != null) {
            thread.cancel();
            post(new ReconnectTask(thread, 1));
        }
    }

    public final void runTask(Runnable task) {
        post(task);
    }

    private PairingThread pairingThread() {
        PairingClient client = pairingClient;
        return client == null ? null : client.pairingThread;
    }
}
