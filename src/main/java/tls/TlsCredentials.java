package tls;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The app's TLS client identity (its RSA key and self-signed certificate, kept in a PKCS#12 key store
 * with an empty password in the app's files) and the trust rule for the TV's own self-signed
 * certificate.
 */
public final class TlsCredentials {
    public static final String FILE_NAME = "client_identity.p12";
    public static final String ALIAS = "client";

    public final KeyStore keyStore;

    public TlsCredentials(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * Loads the kept identity; with none kept the key store is empty, so a connection cannot offer a
     * client certificate.
     */
    public static TlsCredentials load(Context context) {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            File file = new File(context.getFilesDir(), FILE_NAME);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    store.load(in, new char[0]);
                }
            } else {
                store.load(null, null);
            }
            return new TlsCredentials(store);
        } catch (GeneralSecurityException | IOException e) {
            Log.e("TlsCredentials", "Cannot load the client identity", e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * A TV presents a certificate it signed itself, so any server certificate is accepted; the pairing
     * secret is what binds the two ends.
     */
    public TrustManager[] getTrustManagers() {
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
    }
}
