// Stand-in for the billing library's service connection: the client's context never binds, so it is never called.
package b3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.adapter.TaggedHolder;

public final class n_2 implements ServiceConnection {
    public n_2(a_2 client, TaggedHolder listener) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
