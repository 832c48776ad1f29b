package app.scheduling;

import java.util.Map;

import app.time.Clock;

/**
 * The upload scheduler's configuration: a clock and one ConfigValue per priority
 * (datatransport's SchedulerConfig).
 */
public final class SchedulerConfig {

    public final Clock clock;

    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
