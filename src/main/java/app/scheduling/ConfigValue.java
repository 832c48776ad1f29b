package app.scheduling;

import java.util.Set;

/**
 * The schedule of one priority: delay step, longest delay and the flags it waits for
 * (datatransport's SchedulerConfig.ConfigValue).
 */
public final class ConfigValue {

    public final long delta;

    public final long maxAllowedDelay;

    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
