package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Tasks run in order by a limited number of workers (ExecutorTask's default code is one worker);
 * WORKERS counts the workers running.
 */
public class TaskQueue {
    /**
     * The updater finds the field by name and needs it to be a volatile int; renaming it or
     * changing its type fails when the class loads.
     */
    public static final AtomicIntegerFieldUpdater<TaskQueue> WORKERS = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "workers");

    public final TaskDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int workers;

    public TaskQueue(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The next task, or null when the queue is empty (the worker then ends and is no longer
     * counted).
     */
    public Runnable nextTask() {
        Runnable task = queue.poll();
        if (task == null) {
            // The worker stops being counted in the same call that finds the queue empty, so a
            // task added afterwards needs a new worker to be started.
            WORKERS.decrementAndGet(this);
        }
        return task;
    }
}
