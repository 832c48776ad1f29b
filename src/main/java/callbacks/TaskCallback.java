package callbacks;

/**
 * Told the outcome of a Roku ECP request once it has run: onSuccess when the device accepted it,
 * onFailure when it failed or could not be reached.
 */
public abstract class TaskCallback {
    /**
     * The kind is not kept; subclasses decide all behaviour.
     */
    public TaskCallback(int kind) {
    }

    public abstract void onSuccess();

    public abstract void onFailure();
}
