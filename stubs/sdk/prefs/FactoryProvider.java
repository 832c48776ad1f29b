// Stand-in for the ads/consent SDK's DI provider (compile-only); the same as app.graphics.FactoryProvider.
package prefs;

public interface FactoryProvider extends app.graphics.FactoryProvider {
    Object createFactory();

    @Override
    default Object getFactory() {
        return createFactory();
    }
}
