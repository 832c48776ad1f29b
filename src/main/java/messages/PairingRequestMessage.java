package messages;

import protocol.PairingMessage;

/**
 * The first message of pairing: the service the client wants to pair with and the client's name.
 */
public class PairingRequestMessage extends PairingMessage {
    public final String serviceName;
    public final String clientName;

    /**
     * Both names are stored without null checks; the type is always MESSAGE_TYPE_PAIRING_REQUEST
     * (code 10).
     */
    public PairingRequestMessage(String serviceName, String clientName) {
        super(MessageType.MESSAGE_TYPE_PAIRING_REQUEST);
        this.serviceName = serviceName;
        this.clientName = clientName;
    }
}
