package messages;

import protocol.PairingMessage;

/**
 * Acknowledges a configuration; carries nothing.
 */
public class ConfigurationAckMessage extends PairingMessage {

    public ConfigurationAckMessage() {
        super(MessageType.MESSAGE_TYPE_CONFIGURATION_ACK);
    }

    /**
     * Lets a subclass pick another type code, as AckMessage does with ACK.
     */
    protected ConfigurationAckMessage(MessageType messageType) {
        super(messageType);
    }
}
