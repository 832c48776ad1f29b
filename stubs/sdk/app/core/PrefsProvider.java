// Stand-in for the ads/consent SDK's provider of the Application; the same as app.graphics.FactoryProvider.
package app.core;

public interface PrefsProvider extends app.graphics.FactoryProvider {
}
