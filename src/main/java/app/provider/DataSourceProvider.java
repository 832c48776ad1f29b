package app.provider;

/**
 * Supplies a value on request (datatransport's Provider; MultiHandler.get() builds the scheduler
 * configuration through it).
 */
public interface DataSourceProvider {
    Object get();
}
