/*
 * Unchecked exception signalling that a wait for a response timed out.
 */
package obtara;

public final class ResponseTimeoutException extends RuntimeException {
    public ResponseTimeoutException() {
        super("Wait on response timed out");
    }
}
