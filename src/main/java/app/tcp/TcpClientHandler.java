/*
 * Handles a TcpClient's messages in one of two modes set by code. Mode 0 turns connection events
 * into tasks posted to the voice session's owner, and after an SSL handshake failure restarts
 * pairing on the next port. Any other code does the socket work itself: the TLS connect, writes,
 * disconnects and a timeout counter. Socket mode reports back through the client's handler with
 * messages 2, 7 and 9.
 */
package app.tcp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import obtara.EventTask;
import obtara.NsdSession;
import obtara.ConnectionTask;
import obtara.Endpoint;
import obtara.PairTask;
import obtara.VoiceSession;

import tls.TlsCredentials;

public final class TcpClientHandler implements Handler.Callback {
    public final TcpClient owner;
    /**
     * A value of 0 selects session-event handling; every other value selects socket work.
     */
    public final int code;

    public TcpClientHandler(TcpClient owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (code) {
            case 0:
                switch (msg.what) {
                    // Messages 1, 2, 3 and 8 each post a PairTask to the session owner, with modes
                    // 4, 3, 5 and 2 respectively.
                    case 1: {
                        VoiceSession session = owner.voiceSession;
                        session.getClass();
                        PairTask task = new PairTask(session, 4);
                        session.owner.post(task);
                        break;
                    }

                    case 2: {
                        VoiceSession session = owner.voiceSession;
                        session.getClass();
                        PairTask task = new PairTask(session, 3);
                        session.owner.post(task);
                        break;
                    }

                    case 3: {
                        VoiceSession session = owner.voiceSession;
                        session.getClass();
                        PairTask task = new PairTask(session, 5);
                        session.owner.post(task);
                        break;
                    }


                    case 5:
                        // A received byte array is parsed here. A negative result falls through to
                        // the branch for messages 4 and 6, which only reaches the voice session.
                        if (owner.parser.parse((byte[])msg.obj) >= 0)
                            break;
                    case 4:
                    case 6:
                        owner.voiceSession.getClass();
                        break;

                    // On an SSL handshake failure of a connection whose retry count is not zero,
                    // resets the session state and starts pairing again.
                    case 7: {
                        VoiceSession session = owner.voiceSession;
                        Exception exception = (Exception)msg.obj;
                        // The session must be a ConnectionTask whose owner is an NsdSession; any
                        // other type throws ClassCastException here.
                        ConnectionTask connectionTask = (ConnectionTask) session;
                        if (connectionTask.retries == 0)
                            break;
                        NsdSession nsdSession = (NsdSession)connectionTask.owner;
                        InetAddress host = null;
                        // The old connection, input state, ready flag, attempt count and pending
                        // data are all cleared before a fresh PairingClient replaces the old one
                        // on the session.
                        nsdSession.connection = null;
                        Endpoint endpoint = nsdSession.endpoint;
                        nsdSession.inputState = null;
                        nsdSession.ready = false;
                        nsdSession.attempts = 0;
                        nsdSession.pendingData = null;
                        PairingCallback callback = new PairingCallback(5, connectionTask);
                        try {
                            host = InetAddress.getByName(endpoint.getUri().getHost());
                        } catch (UnknownHostException exception1) {
                            // host stays null when it cannot be resolved
                        }
                        // Pairing targets the port just above the endpoint URI's port, so 8000
                        // gives 8001. A URI with no port makes getPort() return -1, which gives
                        // port 0.
                        int port = endpoint.getUri().getPort() + 1;
                        PairingClient pairingClient = new PairingClient(host, port, nsdSession.transport, callback, nsdSession.packageName, NsdSession.DEVICE_INFO);
                        nsdSession.pairingClient = pairingClient;
                        // Starts a pairing thread only if the client has none yet, so a
                        // repeat failure won't start a second one.
                        if (pairingClient.pairingThread == null) {
                            PairingThread thread = new PairingThread(pairingClient);
                            pairingClient.pairingThread = thread;
                            thread.start();
                        }
                        break;
                    }

                    case 8: {
                        VoiceSession session = owner.voiceSession;
                        Exception exception2 = (Exception)msg.obj;
                        session.getClass();
                        PairTask task = new PairTask(session, 2);
                        session.owner.post(task);
                        break;
                    }

                    case 9: {
                        VoiceSession voiceSession = owner.voiceSession;
                        Exception ioException = (Exception)msg.obj;
                        voiceSession.getClass();
                        // The exception from a failed write arrives as msg.obj and is posted as
                        // event kind 5.
                        EventTask task = new EventTask(voiceSession, 5, ioException);
                        voiceSession.owner.post(task);
                        break;
                    }

                }
                break;

            default:
                switch (msg.what) {
                    case 4:
                        // Each timeout message counts one miss. Misses 1 and 2 re-arm a 15000 ms
                        // timer, and the third disconnects with timedOut true, so without a
                        // successful connect that resets the count, the third miss comes at least
                        // 30 s after the first.
                        owner.retryCount++;
                        if (owner.retryCount > 2) {
                            owner.disconnect(true);
                        } else {
                            // Removing pending message 4 first leaves only one timer queued on
                            // this handler.
                            owner.timeoutHandler.removeMessages(4);
                            owner.timeoutHandler.sendEmptyMessageDelayed(4, 15000L);
                        }
                        break;

                    case 3:
                        try {
                            // A write failure is not thrown. It goes to the client's handler as
                            // message 9 carrying the IOException.
                            owner.outputStream.write((byte[])msg.obj);
                            owner.outputStream.flush();
                        } catch (IOException e) {
                            owner.handler.sendMessage(owner.handler.obtainMessage(9, e));
                        }
                        break;

                    case 2:
                        TcpClient client = owner;
                        // An arg1 of 1 means a timed-out disconnect; any other value passes false.
                        boolean timedOut = 1 == msg.arg1;
                        client.disconnect(timedOut);
                        break;

                    case 1:
                        SSLSocket socket1 = null;
                        TcpClient client1 = owner;
                        Handler handler = client1.handler;
                        try {
                            TlsCredentials creds = client1.tlsCredentials;
                            creds.getClass();

                            // Client keys come from the credentials' key store. If there are no
                            // key managers, the connect fails with IllegalStateException, which is
                            // caught below as a RuntimeException and passed to onError.
                            KeyManagerFactory keyMgrFactory =
                                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                            char[] password = "".toCharArray();
                            keyMgrFactory.init(creds.keyStore, password);
                            KeyManager[] keyManagers = keyMgrFactory.getKeyManagers();
                            TrustManager[] trustManagers = creds.getTrustManagers();

                            if (keyManagers.length == 0) {
                                throw new IllegalStateException("No key managers");
                            }

                            SSLContext sslContext = SSLContext.getInstance("TLS");
                            sslContext.init(keyManagers, trustManagers, new SecureRandom());

                            // Connecting and the handshake below block this handler's thread until
                            // TLS succeeds or fails.
                            socket1 = (SSLSocket) sslContext.getSocketFactory()
                                    .createSocket(client1.host, client1.port);
                            socket1.setNeedClientAuth(true);
                            socket1.setUseClientMode(true);
                            socket1.setKeepAlive(true);
                            socket1.setTcpNoDelay(true);

                            socket1.addHandshakeCompletedListener(new HandshakeListener(client1));

                            socket1.startHandshake();
                            // The socket is stored only after the handshake succeeds, so the
                            // finally block can tell a failed socket apart and close it.
                            client1.socket = socket1;

                            // Both streams are set before the actionRunner thread starts, so that
                            // thread sees them in place.
                            client1.inputStream = socket1.getInputStream();
                            client1.outputStream = client1.socket.getOutputStream();

                            // A successful connect resets the timeout count and sends message 2 to
                            // the session handler, before the read loop can report what the TV
                            // sends first (ready).
                            client1.retryCount = 0;
                            handler.sendEmptyMessage(2);

                            // Each successful connect starts a new thread for actionRunner,
                            // separate from this handler's thread.
                            Thread executor = new Thread(client1.actionRunner);
                            executor.start();
                            break;

                        } catch (SSLException sslException) {
                            // SSLException has to be caught before IOException, its superclass. It
                            // logs the host, disconnects with timedOut false and sends message 7,
                            // which in session mode can start pairing again.
                            String remoteHost = client1.hostName != null ? client1.hostName : "NULL";
                            Log.e("TcpClient", String.format("SSL Handshake with %s failed: %s", remoteHost,
                                    sslException.getMessage()));
                            client1.disconnect(false);
                            handler.sendMessage(handler.obtainMessage(7, sslException));
                        } catch (GeneralSecurityException | IOException | RuntimeException ex) {
                            client1.onError(ex);
                        } catch (Exception ex) {
                            // Any other exception is only printed, and no message is sent.
                            ex.printStackTrace();
                        } finally {
                            // A socket that failed before it was stored is closed here.
                            if (socket1 != null && client1.socket != socket1) {
                                try {
                                    socket1.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                }

                break;
        }
        // Returning true marks every message handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
