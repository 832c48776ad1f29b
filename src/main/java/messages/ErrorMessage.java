package messages;

import protocol.PairingMessage;

/**
 * An error reported by the peer, with the exception that describes it (may be null).
 */
public final class ErrorMessage extends PairingMessage {
    public final Exception error;

    public ErrorMessage(Exception error) {
        // forNumber never returns ERROR, so this type does not come back from a wire number.
        super(MessageType.ERROR);
        this.error = error;
    }
}
