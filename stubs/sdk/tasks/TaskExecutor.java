// Stand-in for the consent SDK's background executor holder; runs tasks at once on the calling thread.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final Object executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
