package tls;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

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
     * Loads the kept identity; the first call makes it (a 2048-bit RSA key and a certificate signed
     * with it, valid for 20 years) and keeps it.
     */
    public static synchronized TlsCredentials load(Context context) {
        // Synchronized on the class, so two first calls cannot both make and write a key.
        try {
            // PKCS12 keeps the key and its certificate chain in one file.
            KeyStore store = KeyStore.getInstance("PKCS12");
            File file = new File(context.getFilesDir(), FILE_NAME);
            // Once the file exists, the same key and certificate are reused on every run.
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    // The password must be the one used when the store was written.
                    store.load(in, new char[0]);
                }
            } else {
                // Loading with null creates an empty store to add the entry to.
                store.load(null, null);
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // A chain of one self-signed certificate. The subject is "CN=" followed by the
                // package name.
                store.setKeyEntry(ALIAS, pair.getPrivate(), new char[0], new Certificate[]{selfSigned(pair, "CN=" + context.getPackageName())});
                // The store is written only after the entry is in it.
                try (OutputStream out = new FileOutputStream(file)) {
                    store.store(out, new char[0]);
                }
            }
            return new TlsCredentials(store);
        } catch (GeneralSecurityException | IOException e) {
            Log.e("TlsCredentials", "Cannot load the client identity", e);
            // Never returns null on failure. Callers get IllegalStateException with the cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A certificate for the key pair, signed with its own key.
     */
    public static X509Certificate selfSigned(KeyPair pair, String name) throws GeneralSecurityException {
        try {
            X500Name subject = new X500Name(name);
            // The creation time in milliseconds is also the serial number, so identities made at
            // different times get different serials.
            long now = System.currentTimeMillis();
            // Valid from one day back, so a peer whose clock is up to a day behind still accepts
            // it. Made on day D, it runs from D-1 to D+7300 days. Issuer and subject are the same
            // name.
            X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now), new Date(now - 86400000L),
                    new Date(now + 20L * 365 * 86400000L), subject, pair.getPublic());
            // Signed with the pair's own private key, so it verifies against the public key it
            // carries.
            ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate());
            return new JcaX509CertificateConverter().getCertificate(builder.build(signer));
        } catch (OperatorCreationException e) {
            // Wrapped so callers deal with one checked exception type.
            throw new GeneralSecurityException(e);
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
