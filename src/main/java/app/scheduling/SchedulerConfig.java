package app.scheduling;

import java.util.Map;

import app.time.Clock;

/**
 * The upload scheduler's configuration: a clock and one ConfigValue per priority
 * (datatransport's SchedulerConfig).
 */
public final class SchedulerConfig {

    public SchedulerConfig(Clock clock, Map values) {
    }
}
