package messages;

import protocol.PairingMessage;

/**
 * The server's acknowledgement of a right secret; it echoes the secret (null where the wire form
 * carries none).
 */
public class SecretAckMessage extends PairingMessage {
    public final byte[] secret;

    public SecretAckMessage(byte[] secret) {
        super(MessageType.MESSAGE_TYPE_SECRET_ACK);
        // The array is kept as passed, so later changes the caller makes to it show here.
        this.secret = secret;
    }
}
