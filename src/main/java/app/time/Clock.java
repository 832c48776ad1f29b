package app.time;

/**
 * The clock the scheduler configuration is built with (datatransport's Clock).
 */
public interface Clock {
}
