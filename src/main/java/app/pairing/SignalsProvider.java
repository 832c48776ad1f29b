/*
 * Builds a signal-generation chain on each h() call. It takes a pu0 pipeline from the executor
 * provider and builds a SignalTransformer just as SignalClientProvider.h() does. It then gets a
 * SignalRequest and starts a GENERATE_SIGNALS stage with the request's payload. The transformer is
 * applied with r, and the chain is bounded by a timeout before f() produces the result.
 */
package app.pairing;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.gn0;
import com.google.android.gms.internal.ads.hg0;
import com.google.android.gms.internal.ads.jk1;
import com.google.android.gms.internal.ads.mu0;
import com.google.android.gms.internal.ads.nk1;
import com.google.android.gms.internal.ads.ou0;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.qk1;
import com.google.android.gms.internal.ads.w30;
import com.google.android.gms.internal.ads.xq0;

import java.util.concurrent.TimeUnit;

import flags.FlagRegistry;
import prefs.PreferenceHelper;
import prefs.SignalRequest;
import signals.SignalTransformer;

public final class SignalsProvider implements jk1 {
    public final qk1 executor;
    public final qk1 signalsSupplier;
    public final qk1 clientSupplier;

    public SignalsProvider(nk1 executor, nk1 signalsSupplier, w30 clientSupplier) {
        this.executor = executor;
        this.signalsSupplier = signalsSupplier;
        this.clientSupplier = clientSupplier;
    }

    @Override
    public final Object h() {
        mu0 pipeline = (pu0) this.executor.h();
        // signalsSupplier must be a SignalClientProvider, or this cast throws. Its contextSource
        // is read directly rather than through its h().
        SignalClientProvider signalClientProvider = (SignalClientProvider) this.signalsSupplier;
        bv background = cv.a;
        PreferenceHelper.checkNotNull(background);
        xq0 client = ((hg0) signalClientProvider.contextSource).h();
        SignalTransformer transformer = new SignalTransformer(background, 1, client);
        // clientSupplier must be a w30; its h() gives the request whose payload feeds the
        // pipeline.
        SignalRequest request = ((w30) this.clientSupplier).h();
        ou0 purpose = ou0.GENERATE_SIGNALS;
        gn0 chain = pipeline.b(request.payload(), purpose).r(transformer);
        // Timeout in seconds comes from a remote flag.
        bh timeoutFlag = gh.K4;
        return chain.x(((Integer) FlagRegistry.instance.values.get(timeoutFlag)).intValue(), TimeUnit.SECONDS).f();
    }
}
