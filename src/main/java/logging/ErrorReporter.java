package logging;

/**
 * The same reporter as app.util.ErrorReporter under the name the Connect SDK receiver uses.
 */
public final class ErrorReporter extends app.util.ErrorReporter {
}
