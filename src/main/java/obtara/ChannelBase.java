/*
 * Base for a channel to a single endpoint: subclasses supply connect, disconnect, the connection
 * state and command handling. The string form is the endpoint's.
 */
package obtara;

import android.content.Context;

public abstract class ChannelBase {
    public final Context context;
    public final Endpoint endpoint;

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void onCommand(String command);

    /**
     * Ends a pairing in progress; channels that never pair do nothing.
     */
    public void cancelPairing() {
    }

    public ChannelBase(Context context, Endpoint endpoint) {
        this.context = context;
        this.endpoint = endpoint;
    }

    @Override
    public final String toString() {
        // This produces the endpoint's title followed by its URI in parentheses.
        return endpoint.toString();
    }
}
