package errors;

/**
 * A pairing message that breaks the protocol (malformed, unexpected, or refused by the peer).
 */
public class ProtocolException extends Exception {

    public ProtocolException(String message) {
        super(message);
    }

    /**
     * The message becomes the cause's toString.
     */
    public ProtocolException(Throwable cause) {
        super(cause);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
