package dispatch;

/**
 * Runs a TaskQueue's worker; needsDispatch tells whether the worker should hand back its thread.
 */
public abstract class TaskDispatcher {

    public abstract boolean needsDispatch();

    /**
     * The worker must eventually run, or tasks already queued are never run.
     */
    public abstract void dispatch(TaskQueue queue, Runnable worker);
}
