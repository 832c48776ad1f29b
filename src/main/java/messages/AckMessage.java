package messages;

/**
 * The XML wire form's acknowledgement (type ACK); it stands for a configuration ack and carries
 * nothing.
 */
public final class AckMessage extends ConfigurationAckMessage {

    public AckMessage() {
        // Uses ACK rather than MESSAGE_TYPE_CONFIGURATION_ACK; both carry code 31.
        super(MessageType.ACK);
    }
}
