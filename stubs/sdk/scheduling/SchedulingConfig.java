// Stand-in for the event transport's SchedulerConfig.ConfigValue (datatransport): delta, max delay, flags.
package scheduling;

import java.util.Set;

public final class SchedulingConfig {
    public SchedulingConfig(long delta, long maxAllowedDelay, Set flags) {
    }
}
