package discovery;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Device discovery state (Connect SDK's DiscoveryManager): whether a search runs, the discovery
 * providers, all found devices, the compatible ones and the listeners.
 */
public class NetworkSession {
    public boolean active;
    /**
     * Copy-on-write lists can be iterated while other threads add or remove entries without a
     * ConcurrentModificationException.
     */
    public final List<DiscoveryProvider> queue = new CopyOnWriteArrayList<>();
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public final Map<String, Object> pendingRequests = new ConcurrentHashMap<>();
    public final Map<String, Object> stateMap = new ConcurrentHashMap<>();
    public final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
}
