/*
 * Unchecked exception with a fixed message, so callers need not declare it.
 */
package obtara;

public final class ClientNotConfiguredException extends RuntimeException {
    public ClientNotConfiguredException() {
        super("Client not configured");
    }
}
