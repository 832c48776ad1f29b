package app.tcp;

import android.util.Log;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

/**
 * Logs each finished TLS handshake of a TcpClient and starts its keep-alive check.
 */
public final class HandshakeListener implements HandshakeCompletedListener {
    public final TcpClient client;

    public HandshakeListener(TcpClient client) {
        this.client = client;
    }

    @Override
    public final void handshakeCompleted(HandshakeCompletedEvent event) {
        Log.d("TcpClient", String.format("Handshake with %s done: %s", client.hostName, event.getCipherSuite()));
        // Removing first leaves a single pending check, even when the same connection handshakes
        // again.
        client.timeoutHandler.removeMessages(4);
        // Message 4 fires after KEEP_ALIVE_MS unless it is removed again first.
        client.timeoutHandler.sendEmptyMessageDelayed(4, TcpClient.KEEP_ALIVE_MS);
    }
}
