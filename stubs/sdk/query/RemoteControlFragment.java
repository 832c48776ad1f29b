// Stand-in for the billing library's QueryProductDetailsParams.Builder: holds the product list.
package query;

import com.google.android.gms.internal.icing.t;

import java.util.List;

public final class RemoteControlFragment {
    public List products;

    public RemoteControlFragment(t unused) {
    }
}
