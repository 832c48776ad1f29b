package app.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Delivers one lifecycle event to a registry, at most once (ServiceLifecycleDispatcher's
 * DispatchRunnable). That class is package-private and lifecycle-service is not among the
 * dependencies, so the app keeps its own.
 */
public class LifecycleDispatchRunnable implements Runnable {

    public final LifecycleRegistry registry;

    public final Lifecycle.Event event;

    public boolean executed;

    public LifecycleDispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        // The flag makes a second run a no-op.
        if (!executed) {
            registry.handleLifecycleEvent(event);
            // Set after handling, so if handling throws, a later run tries again.
            executed = true;
        }
    }
}
