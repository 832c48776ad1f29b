package discovery;

/**
 * Told when a found device goes away (Connect SDK's DiscoveryManagerListener.onDeviceRemoved).
 */
public interface StateListener {
    /**
     * There is no argument, so the listener cannot tell which device went away.
     */
    void onDisconnected();
}
