package androidx.lifecycle;

/**
 * Delivers one lifecycle event to a registry, at most once (ServiceLifecycleDispatcher's
 * DispatchRunnable).
 */
public class n0_2 implements Runnable {

    public final LifecycleRegistry registry;

    public final Lifecycle.Event event;

    public boolean executed;

    public n0_2(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!executed) {
            registry.handleLifecycleEvent(event);
            executed = true;
        }
    }
}
