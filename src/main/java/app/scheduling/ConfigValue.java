package app.scheduling;

import java.util.Set;

/**
 * The schedule of one priority: delay step, longest delay and the flags it waits for
 * (datatransport's SchedulerConfig.ConfigValue).
 */
public final class ConfigValue {

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    }
}
