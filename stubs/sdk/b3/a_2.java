// Stand-in for the billing library's BillingClient as the purchase screen builds it: idle and never connected.
// Its context refuses to bind any service, so a real Play billing service is never bound; setup ends with code 3.
package b3;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;

import app.adapter.g_2;
import app.billing.BillingClientImpl;
import app.billing.PurchasesUpdatedListener;

public final class a_2 extends BillingClientImpl {
    // 0 idle, 1 connecting, 2 connected, 3 closed
    public int a;
    public String b;
    // k: the context the purchases receiver is registered on, l: that receiver (q_2)
    public g_2 d;
    public Context e;
    public g_2 f;
    public n_2 h;

    public a_2(Context context, PurchasesUpdatedListener listener) {
        super(context.getApplicationContext(), listener);
        this.a = isReady() ? 2 : 0;
        this.b = libraryVersion;
        this.e = new ContextWrapper(this.context) {
            @Override
            public boolean bindService(Intent service, ServiceConnection conn, int flags) {
                return false;
            }
        };
        this.f = new g_2();
        q_2 receiver = new q_2();
        this.d = new g_2();
        this.d.k = this.context;
        this.d.l = receiver;
        receiver.d = this.d;
    }

    // ready: connected to the billing service
    public boolean a() {
        return isReady();
    }
}
