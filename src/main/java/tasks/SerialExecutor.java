package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in order, on the given executor (WorkManager's SerialExecutor).
 */
public class SerialExecutor implements Executor {

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    private final Executor executor;

    private final Object lock = new Object();

    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            // Each task is wrapped so the next one starts when it ends, even if it throws.
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            });
            // Starts only when idle. Otherwise the running task's wrapper picks this task up.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (lock) {
            // Set to null when the queue runs dry, so the next execute starts the chain again.
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
