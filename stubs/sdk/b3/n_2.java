// Stand-in for the billing library's service connection: a bound billing service is never used, setup fails with code 3.
package b3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.adapter.TaggedHolder;

public final class n_2 implements ServiceConnection {
    public final a_2 client;
    public final TaggedHolder listener;

    public n_2(a_2 client, TaggedHolder listener) {
        this.client = client;
        this.listener = listener;
    }

    // Not reached while the client's context refuses to bind; if it is, the service is let go.
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.e.unbindService(this);
        client.a = 0;
        listener.onBillingSetupFinished(o_2.b);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
