// Stand-in for the billing library's logger / receiver holder (k: context, l: receiver); log events are dropped.
package app.adapter;

import com.google.android.gms.internal.play_billing.x1_2;

public final class g_2 {
    public Object k;
    public Object l;

    // failure event
    public void o(x1_2 event) {
    }

    // success event
    public void p(x1_2 event) {
    }
}
