package app.adapter;

/**
 * Something to bring up to date when a broadcast arrives (AppCompat's auto night-mode manager).
 */
public interface Refreshable {
    /**
     * May run on every matching broadcast, so each call must be repeatable.
     */
    void refresh();
}
