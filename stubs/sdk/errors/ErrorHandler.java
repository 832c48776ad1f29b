// Stand-in for the media SDK's pending-error holder: keeps the first error reported to an AtomicReference.
package errors;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHandler {
    public static void report(Object pendingError, RuntimeException error) {
        ((AtomicReference) pendingError).compareAndSet(null, error);
    }
}
