/*
 * Broadcast receiver whose behavior depends on kind. For kind 0, any received broadcast leads to a
 * check of the activity's connection state. Unless that state is 1, it reconnects to a saved
 * device if one is stored, or otherwise pushes the current state to the UI. Other kinds only read
 * the supplicant connection extra inside a try block.
 */
package app.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;

import prefs.PreferenceHelper;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final int kind;
    public final Android_Remote_Activity activity;

    // constructors

    public ConnectivityReceiver(Android_Remote_Activity activity, int kind){
        super();
        this.kind = kind;
        this.activity = activity;
    }

    // overrides

    @Override
    public final void onReceive(Context context, final Intent intent) {
        switch (kind){
            case 0:
                String action = intent.getAction();
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
                } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                }

                // With connection state 1, the broadcast causes no action. Any other value leads
                // to either a reconnect or a UI update.
                if (activity.getConnectionState() != 1) {
                    boolean hasSavedDevice = false;
                    // The |= records whether a saved device exists, so the next check picks
                    // exactly one of the two branches.
                    if ((hasSavedDevice|=PreferenceHelper.getSavedDevice(activity) != null)) {
                        activity.connectToSavedDevice();
                    }
                    if (!hasSavedDevice) {
                        // The state is read again here rather than reused, so the UI gets the
                        // value current at this moment.
                        activity.updateState(activity.getConnectionState());
                    }
                }

                return;
            default:
                // The try matters because action2.equals throws NullPointerException when the
                // intent has no action. The exception is printed and the receiver returns
                // normally.
                try {
                    String action2 = intent.getAction();

                    if (action2.equals("android.net.wifi.supplicant.CONNECTION_CHANGE")) {
                        boolean connected = intent.getBooleanExtra("connected", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
