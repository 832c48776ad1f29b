package messages;

import protocol.PairingMessage;

/**
 * The server's answer to a pairing request, with its name (may be null).
 */
public class PairingRequestAckMessage extends PairingMessage {
    public final String serverName;

    public PairingRequestAckMessage(String serverName) {
        super(MessageType.MESSAGE_TYPE_PAIRING_REQUEST_ACK);
        // Stored as given, null included, so readers must check it.
        this.serverName = serverName;
    }
}
