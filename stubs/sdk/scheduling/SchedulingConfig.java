// Stand-in for the event transport's SchedulerConfig.ConfigValue (datatransport): delta, max delay, flags.
package scheduling;

import java.util.Set;

public final class SchedulingConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public SchedulingConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
