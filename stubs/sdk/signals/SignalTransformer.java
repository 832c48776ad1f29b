// Stand-in for the ads SDK's signal transformer (compile-only).
package signals;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.xq0;

public final class SignalTransformer {
    public SignalTransformer(bv executor, int kind, xq0 client) {
    }
}
