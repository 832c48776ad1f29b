package protocol;

import messages.MessageType;

/**
 * A pairing protocol message, as the pairing channels (pairing.PairingChannel) send and receive it.
 */
public abstract class Message {
    public final MessageType messageType;

    protected Message(MessageType messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        // Shows only the type in brackets. A subclass's fields appear only if it overrides this.
        return "[" + messageType + "]";
    }
}
