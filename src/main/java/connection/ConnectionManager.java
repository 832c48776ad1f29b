package connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tracks whether a network is connected (WorkManager's NetworkStateTracker): currentState() reads
 * the active network, reconnect(state) keeps the state given.
 */
public class ConnectionManager {
    public static final String TAG = "WM-NetworkStateTracker";

    public final ConnectivityManager connectivityManager;
    public Object state;

    public ConnectionManager(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Object currentState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network, or one not connected, the result is false; the value is a
        // Boolean.
        return info != null && info.isConnected();
    }

    /**
     * Only stores the given state; no connection is opened here.
     */
    public void reconnect(Object newState) {
        this.state = newState;
    }
}
