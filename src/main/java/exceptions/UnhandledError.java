package exceptions;

/**
 * A second disposable offered to a slot that is already set (RxJava's ProtocolViolationException).
 */
public final class UnhandledError extends IllegalStateException {

    /**
     * Because this extends IllegalStateException, a catch for IllegalStateException also catches
     * it.
     */
    public UnhandledError() {
        super("Disposable already set!");
    }
}
