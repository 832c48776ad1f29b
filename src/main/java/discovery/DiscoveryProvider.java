package discovery;

/**
 * One way of finding devices that the session runs (Connect SDK's DiscoveryProvider): restarted when
 * Wi-Fi connects again during a search, reset when Wi-Fi goes.
 */
public interface DiscoveryProvider {
    void restart();

    void reset();
}
