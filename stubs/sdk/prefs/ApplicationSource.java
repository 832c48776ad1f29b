// Stand-in for the ads/consent SDK's provider of the Application (compile-only); a FactoryProvider.
package prefs;

public interface ApplicationSource extends FactoryProvider {
}
