package app.inject;

import app.time.Clock;

/**
 * Supplies the clock.
 */
public interface ClockProvider {
    Clock get();
}
