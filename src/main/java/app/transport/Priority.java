package app.transport;

/**
 * Delivery priority of an event (datatransport's Priority).
 */
public enum Priority {
    /**
     * ordinal() follows this order, so adding a constant anywhere but the end shifts the others.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
