package com.google.android.gms.internal.icing;

import android.util.Log;

import obtara.BluetoothAgent;
import obtara.ClientNotConfiguredException;

/**
 * Small helpers the app's code shares: the "not ready" report of a channel and the app's number of a
 * pairing role's wire number.
 */
public final class t {

    private t() {
    }

    /**
     * Called where a message would go out on a channel whose remote side has not said it is ready.
     */
    public static void reportNotReady(BluetoothAgent agent) {
        // The exception is only logged, never thrown, so the warning carries the caller's stack
        // trace.
        Log.w("ObtaRa.BluetoothAgnt", "Client not configured: " + agent, new ClientNotConfiguredException());
    }

    /**
     * A role's wire number (0 unknown, 1 input device, 2 display device) as the app's role number
     * (messages.OptionsMessage.ROLE_*).
     */
    public static int roleFromWire(int wireRole) {
        // Each known wire number maps one higher: 1 gives 2 and 2 gives 3; 0 and any other value
        // give 1.
        if (wireRole == 1) {
            return 2;
        }
        if (wireRole == 2) {
            return 3;
        }
        return 1;
    }
}
