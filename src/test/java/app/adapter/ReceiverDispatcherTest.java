package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import discovery.DiscoveryProvider;
import discovery.NetworkSession;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Wi-Fi coming back and going, as the discovery session's receiver (kind 3) takes it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverDispatcherTest {

    /**
     * A Wi-Fi STATE_CHANGE broadcast carrying a NetworkInfo of the given states, marked available.
     */
    static Intent wifi(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
        return new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo",
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void wifiBackRestartsTheProvidersAndWifiGoneResetsThemAndLosesTheDevices() {
        List<String> calls = new ArrayList<>();
        NetworkSession session = new NetworkSession();
        // Marked active, with one provider, a pending request, a known device and a listener to
        // observe.
        session.active = true;
        session.queue.add(new DiscoveryProvider() {
            @Override
            public void restart() {
                calls.add("restart");
            }

            @Override
            public void reset() {
                calls.add("reset");
            }
        });
        session.pendingRequests.put("den", "Den TV");
        session.stateMap.put("den", "Den TV");
        session.stateListeners.add(() -> calls.add("lost"));
        ReceiverDispatcher receiver = new ReceiverDispatcher(3, session);

        // Connect first, then disconnect; each broadcast goes straight to onReceive.
        receiver.onReceive(RuntimeEnvironment.getApplication(), wifi(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED));
        receiver.onReceive(RuntimeEnvironment.getApplication(), wifi(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED));
        // Connecting restarts the provider; disconnecting resets it, then tells the listener the
        // device is lost.
        assertEquals(List.of("restart", "reset", "lost"), calls);
        // The disconnect also drops pending requests and known devices.
        assertTrue(session.pendingRequests.isEmpty() && session.stateMap.isEmpty());
    }
}
