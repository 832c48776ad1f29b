package app.pairing;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import app.adapter.MultiHandler;
import errors.ProtocolException;
import messages.ConfigurationAckMessage;
import messages.ConfigurationMessage;
import messages.EncodingOption;
import messages.OptionsMessage;
import messages.PairingRequestAckMessage;
import messages.PairingRequestMessage;
import messages.SecretMessage;
import pairing.PairingChannel;
import protocol.Message;

/**
 * The client side of a polo pairing, in the input role: request, options, configuration, then the
 * secret the user types from the TV's screen. The code shown is hex(check bytes ‖ nonce); the secret
 * sent is alpha = SHA-256(client modulus, client exponent, server modulus, server exponent, nonce),
 * each number without leading zero bytes, and the check bytes must equal alpha's first bytes.
 */
public final class PairingSession {
    /**
     * What this client can type: four hexadecimal symbols (one check byte and one nonce byte).
     */
    public static final EncodingOption INPUT_ENCODING = new EncodingOption(EncodingOption.TYPE_HEXADECIMAL, 4);

    public final PairingChannel channel;
    public final MultiHandler listener;
    public final String serviceName;
    public final String clientName;
    public final RSAPublicKey clientKey;
    public final RSAPublicKey serverKey;
    /**
     * The encoding agreed with the TV; set once the configuration is acknowledged.
     */
    public EncodingOption encoder;
    /**
     * Volatile because abort() may run on another thread than run().
     */
    public volatile boolean aborted;

    public PairingSession(PairingChannel channel, MultiHandler listener, String serviceName, String clientName,
                          RSAPublicKey clientKey, RSAPublicKey serverKey) {
        this.channel = channel;
        this.listener = listener;
        this.serviceName = serviceName;
        this.clientName = clientName;
        this.clientKey = clientKey;
        this.serverKey = serverKey;
    }

    /**
     * True when the TV acknowledged the secret; false when the user cancelled or the code was refused
     * locally. An error status from the TV is a ProtocolException.
     */
    public final boolean run() throws IOException, ProtocolException {
        // The steps must go in the protocol's order; expect throws ProtocolException on any other
        // message.
        channel.send(new PairingRequestMessage(serviceName, clientName));
        expect(PairingRequestAckMessage.class);
        OptionsMessage options = new OptionsMessage();
        options.inputEncodings.add(INPUT_ENCODING);
        options.preferredRole = OptionsMessage.ROLE_INPUT;
        channel.send(options);
        OptionsMessage theirs = (OptionsMessage) expect(OptionsMessage.class);
        EncodingOption chosen = null;
        // When several of the TV's encodings match ours, the last one wins; since only
        // INPUT_ENCODING is offered, a match is always that one.
        for (Object option : theirs.outputEncodings) {
            if (options.inputEncodings.contains(option)) {
                chosen = (EncodingOption) option;
            }
        }
        // A TV that offers nothing this client can type fails before configuration.
        if (chosen == null) {
            throw new ProtocolException("No encoding in common with the TV");
        }
        channel.send(new ConfigurationMessage(chosen, OptionsMessage.ROLE_INPUT));
        expect(ConfigurationAckMessage.class);
        // Set before the listener is asked, since sendSecret refuses to run without it.
        encoder = chosen;
        listener.requestPairingCode(this);
        // abort() sets this flag; then no acknowledgement is awaited and the run reports failure.
        if (aborted) {
            return false;
        }
        // The acknowledgement of the secret; the XML form may carry it under a type it does not name.
        channel.receive();
        return true;
    }

    private Message expect(Class<?> type) throws IOException, ProtocolException {
        Message message = channel.receive();
        // A null message also fails this test and is reported as got null.
        if (!type.isInstance(message)) {
            throw new ProtocolException("Expected " + type.getSimpleName() + ", got " + message);
        }
        return message;
    }

    /**
     * Sends alpha for the typed code (check bytes then nonce); a code whose check bytes do not match
     * is an IllegalArgumentException and is not sent.
     */
    public final void sendSecret(byte[] code) {
        if (encoder == null) {
            throw new IllegalStateException("Pairing is not configured");
        }
        // Four symbols give two bytes, so half is 1: code[0] is the check byte and code[1] the
        // nonce.
        if (code.length != encoder.symbolLength / 2) {
            throw new IllegalArgumentException("The code needs " + encoder.symbolLength + " symbols");
        }
        int half = code.length / 2;
        byte[] nonce = Arrays.copyOfRange(code, half, code.length);
        byte[] alpha = alpha(nonce);
        // Example: if alpha starts with 0x3C, any code whose first byte is not 0x3C is refused
        // before sending.
        for (int i = 0; i < half; i++) {
            if (alpha[i] != code[i]) {
                throw new IllegalArgumentException("Wrong code");
            }
        }
        try {
            channel.send(new SecretMessage(alpha));
        } catch (IOException e) {
            // sendSecret declares no IOException, so a failed send becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public final byte[] alpha(byte[] nonce) {
        try {
            // The inputs must be fed in this order; the TV hashes the same bytes, so any reorder
            // breaks pairing.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(unsigned(clientKey.getModulus()));
            digest.update(unsigned(clientKey.getPublicExponent()));
            digest.update(unsigned(serverKey.getModulus()));
            digest.update(unsigned(serverKey.getPublicExponent()));
            digest.update(nonce);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The number's bytes without leading zero bytes.
     */
    public static byte[] unsigned(BigInteger value) {
        // A 2048-bit modulus with its top bit set comes out as 257 bytes, led by a sign 0; 256 are
        // kept.
        byte[] bytes = value.abs().toByteArray();
        int start = 0;
        // Stops one byte short of the end, so zero yields one 0 byte, not an empty array.
        while (start < bytes.length - 1 && bytes[start] == 0) {
            start++;
        }
        return Arrays.copyOfRange(bytes, start, bytes.length);
    }

    /**
     * Ends the pairing: the TV is told with an error message.
     */
    public final void abort() {
        // Set before sending, so run() sees the cancel even if the send fails.
        aborted = true;
        try {
            channel.sendError(new ProtocolException("Pairing cancelled"));
        } catch (IOException e) {
            // the connection is gone already
        }
    }
}
