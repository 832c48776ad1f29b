// Stand-in for the billing library's purchases-updated receiver: it ignores every broadcast (no purchase is reported).
package b3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.adapter.g_2;

public final class q_2 extends BroadcastReceiver {
    // registered
    public boolean c;
    public g_2 d;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
