package protocol;

import messages.MessageType;

/**
 * Base of the polo pairing model (messages.*Message); the same messages the XML and protobuf wire
 * forms carry.
 */
public abstract class PairingMessage extends Message {

    /**
     * Only passes the type up and adds no state of its own.
     */
    protected PairingMessage(MessageType messageType) {
        super(messageType);
    }
}
