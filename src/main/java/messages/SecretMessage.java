package messages;

import protocol.PairingMessage;

/**
 * The secret the user typed, as bytes.
 */
public class SecretMessage extends PairingMessage {
    public final byte[] secret;

    public SecretMessage(byte[] secret) {
        super(MessageType.MESSAGE_TYPE_SECRET);
        // Stored without copying; null is accepted.
        this.secret = secret;
    }
}
