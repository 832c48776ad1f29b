// Stand-in for the billing library's receiver registration helper (API 33+): registers the receiver as not exported.
package b0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class u_2 {
    public static void q(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
