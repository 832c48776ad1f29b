package errors;

/**
 * The peer answered with an error status; status is the code it sent (0 where the wire form carries
 * none).
 */
public class StatusException extends ProtocolException {
    public final int status;

    public StatusException(int status) {
        // The code is also kept in status, so callers do not need to parse the message.
        super("Peer reported an error (status " + status + ")");
        this.status = status;
    }
}
