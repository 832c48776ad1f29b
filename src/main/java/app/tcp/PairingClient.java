package app.tcp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import app.adapter.MultiHandler;
import app.adapter.MultiRoleHelper;
import app.pairing.PairingSession;
import errors.ProtocolException;
import pairing.PairingChannel;
import tls.TlsCredentials;

/**
 * The app's Android TV pairing client: pairs with the TV's
 * pairing service over TLS with the app's client certificate, so that the TV accepts that certificate
 * on the remote port afterwards, through the channel's pairing callback, on its pairing thread.
 */
public final class PairingClient {
    public final InetAddress host;
    public final int port;
    public final TlsCredentials transport;
    public final PairingCallback callback;
    public final String packageName;
    public final String deviceInfo;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PairingThread pairingThread;

    public PairingClient(InetAddress host, int port, TlsCredentials transport, PairingCallback callback, String packageName, String deviceInfo) {
        this.host = host;
        this.port = port;
        this.transport = transport;
        this.callback = callback;
        this.packageName = packageName;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Runs one pairing on the pairing thread; true when the TV accepted the secret.
     */
    public final boolean pair(PairingThread thread) throws IOException, GeneralSecurityException, ProtocolException {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(transport.keyStore, "".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), transport.getTrustManagers(), new SecureRandom());
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
        // Set before the handshake, so a cancel from another thread closes the socket and unblocks
        // startHandshake or the session's reads.
        thread.pending = () -> {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        };
        try {
            socket.setUseClientMode(true);
            socket.startHandshake();
            // A cancel during the handshake ends the call here, before any pairing message is
            // sent, and counts as not paired.
            if (thread.cancelled) {
                return false;
            }
            // Index 0 is each side's own certificate. A non-RSA key fails this cast with
            // ClassCastException, which reaches the caller.
            RSAPublicKey clientKey = (RSAPublicKey) socket.getSession().getLocalCertificates()[0].getPublicKey();
            RSAPublicKey serverKey = (RSAPublicKey) socket.getSession().getPeerCertificates()[0].getPublicKey();
            // Wire form: the XML one (64-byte header, <pairing_msg> body), the app's pairing channel
            // (MultiRoleHelper kind 28 with codec.MessageCodec).
            PairingChannel channel = new MultiRoleHelper(socket.getInputStream(), socket.getOutputStream());
            // Both public keys go to the session along with the package name and device info.
            PairingSession session = new PairingSession(channel, new MultiHandler(27, thread), packageName, deviceInfo, clientKey, serverKey);
            return session.run();
        } finally {
            // The cancel hook is dropped first, so it no longer points at this socket. Closing a
            // socket the hook already closed has no further effect.
            thread.pending = null;
            socket.close();
        }
    }
}
