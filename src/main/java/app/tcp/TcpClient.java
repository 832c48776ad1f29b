package app.tcp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocket;

import obtara.VoiceSession;
import remote.RemoteControlFragment;
import tls.TlsCredentials;

/**
 * A TLS connection to a TV. Connecting, writing and the keep-alive run on its own worker thread
 * (timeoutHandler, TcpClientHandler code 1); reading runs on a thread of its own (ActionRunnable 2);
 * what happens is reported on the main thread (handler, TcpClientHandler code 0): 1 disconnected,
 * 2 connected, 3 disconnected after the keep-alive timed out, 5 data, 6 data the parser did not take,
 * 7 the TV refused the handshake, 8 the connection failed, 9 a write failed.
 */
public final class TcpClient {
    /**
     * Interval of the keep-alive check; the third check without data from the TV disconnects.
     */
    public static final long KEEP_ALIVE_MS = 15000L;

    public final String host;
    public final int port;
    public final String hostName;
    public final TlsCredentials tlsCredentials;
    public final VoiceSession voiceSession;
    public final PacketParser parser;
    public final Handler handler;
    public final HandlerThread worker;
    public final Handler timeoutHandler;
    public final ActionRunnable actionRunner;
    public volatile SSLSocket socket;
    public volatile InputStream inputStream;
    public volatile OutputStream outputStream;
    /**
     * Zeroed by onDataReceived whenever data comes from the TV.
     */
    public int retryCount;

    public TcpClient(String host, int port, TlsCredentials tlsCredentials, VoiceSession voiceSession) {
        this.host = host;
        this.port = port;
        this.hostName = host;
        this.tlsCredentials = tlsCredentials;
        this.voiceSession = voiceSession;
        RemoteControlFragment adapter = new RemoteControlFragment(0, this);
        adapter.client = this;
        this.parser = new PacketParser(adapter);
        this.handler = new Handler(Looper.getMainLooper(), new TcpClientHandler(this, 0));
        // One worker thread per client, named by host and port.
        this.worker = new HandlerThread("TcpClient " + host + ":" + port);
        this.worker.start();
        this.timeoutHandler = new Handler(worker.getLooper(), new TcpClientHandler(this, 1));
        this.actionRunner = new ActionRunnable(2, this);
    }

    public final void connect() {
        // Queued on the worker. Writes sent after it run after the connect, because one looper
        // handles both in order.
        timeoutHandler.sendEmptyMessage(1);
    }

    public final void write(byte[] bytes) {
        // The bytes travel as the message object, so the array should not change after this call.
        timeoutHandler.sendMessage(timeoutHandler.obtainMessage(3, bytes));
    }

    /**
     * Asks the worker to disconnect and then ends the worker thread.
     */
    public final void shutdown() {
        // The disconnect is queued before quitSafely, which still delivers messages already due.
        // The socket therefore closes before the thread ends, and messages posted later are
        // dropped.
        timeoutHandler.sendMessage(timeoutHandler.obtainMessage(2, 0, 0));
        worker.quitSafely();
    }

    /**
     * Called by the read loop when the TV closed the connection or reading failed.
     */
    public final void close() {
        timeoutHandler.sendMessage(timeoutHandler.obtainMessage(2, 0, 0));
    }

    /**
     * Closes the socket. A connection that was up is reported as disconnected: timedOut tells a
     * keep-alive timeout (3) from any other end (1).
     */
    public final void disconnect(boolean timedOut) {
        // Drops the pending keep-alive check, so a closed connection is not timed out later.
        timeoutHandler.removeMessages(4);
        SSLSocket current = socket;
        // The field is cleared before closing, so a second disconnect finds null and reports
        // nothing twice.
        socket = null;
        inputStream = null;
        outputStream = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException e) {
                Log.w("TcpClient", "Closing the socket failed", e);
            }
            // Only a connection that was open is reported; a disconnect with nothing open stays
            // silent.
            handler.sendEmptyMessage(timedOut ? 3 : 1);
        }
    }

    /**
     * A connection attempt failed.
     */
    public final void onError(Exception e) {
        Log.e("TcpClient", String.format("Connection to %s:%d failed", hostName, port), e);
        disconnect(false);
        // Sent after disconnect on the same handler, so the screen hears 1 (when a socket was
        // open) before 8.
        handler.sendMessage(handler.obtainMessage(8, e));
    }

    /**
     * Data came from the TV: the keep-alive count starts again.
     */
    public final void onDataReceived() {
        retryCount = 0;
        timeoutHandler.removeMessages(4);
        // Each batch of data replaces the pending check (code 4) with one KEEP_ALIVE_MS from now.
        timeoutHandler.sendEmptyMessageDelayed(4, KEEP_ALIVE_MS);
    }
}
