package app.adapter;

import java.util.Set;

import app.scheduling.ConfigValue;

/**
 * Builder of one priority's schedule (datatransport's SchedulerConfig.ConfigValue.Builder). Kind
 * 18, the only one built, builds a ConfigValue.
 */
public final class ScheduleConfigBuilder {

    public Set flags;

    public long delta;

    public long maxAllowedDelay;

    public ScheduleConfigBuilder(int kind) {
    }

    /**
     * Fields are passed as they stand: unset delays are 0 and flags null.
     */
    public ConfigValue build() {
        return new ConfigValue(delta, maxAllowedDelay, flags);
    }
}
