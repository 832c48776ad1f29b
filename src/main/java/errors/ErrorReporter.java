package errors;

/**
 * Reports an error nobody can take (RxJavaPlugins.onError): prints it and hands it to the current
 * thread's uncaught-exception handler.
 */
public final class ErrorReporter {

    public static void report(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        // A thread without its own handler returns its thread group's handler.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
