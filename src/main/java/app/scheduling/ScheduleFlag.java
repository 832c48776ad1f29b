package app.scheduling;

/**
 * A condition a scheduled upload waits for (datatransport's SchedulerConfig.Flag).
 */
public enum ScheduleFlag {
    DEVICE_IDLE
}
