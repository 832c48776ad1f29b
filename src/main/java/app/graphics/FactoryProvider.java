package app.graphics;

/**
 * Supplies a factory object.
 */
public interface FactoryProvider {
    Object getFactory();
}
