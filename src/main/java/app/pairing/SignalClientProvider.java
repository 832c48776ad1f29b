/*
 * Supplies a new SignalTransformer on each h() call. It is built from the static executor cv.a,
 * the constant 1, and the xq0 obtained from the hg0 source given to the constructor.
 */
package app.pairing;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.hg0;
import com.google.android.gms.internal.ads.jk1;
import com.google.android.gms.internal.ads.qk1;
import com.google.android.gms.internal.ads.xq0;

import prefs.PreferenceHelper;
import signals.SignalTransformer;

public final class SignalClientProvider implements jk1 {
    public final qk1 contextSource;

    public SignalClientProvider(hg0 contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object h() {
        bv background = cv.a;
        PreferenceHelper.checkNotNull(background);
        // The field is declared as qk1 but is cast back to hg0, which the constructor's parameter
        // type guarantees.
        xq0 client = ((hg0) this.contextSource).h();
        return new SignalTransformer(background, 1, client);
    }
}
