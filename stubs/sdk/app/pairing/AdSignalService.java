// Stand-in for the ads SDK's click-URL signal service (compile-only): no URL patterns are set, so no URL gets a signal.
package app.pairing;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.ke0;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.yu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class AdSignalService {
    public final List<String> urlPatterns = new ArrayList<>();
    public final List<String> urlFilters = new ArrayList<>();

    public AdSignalService(ly a, Context context, eb signalsClient, jt0 d, bv executor, ScheduledExecutorService scheduler,
                           ke0 g, tv0 h, yu i, sh j, ct0 altSignalsClient) {
    }

    public static boolean shouldAppendSignal(Uri uri, List<String> patterns, List<String> filters) {
        return uri.getHost() != null && patterns.contains(uri.getHost()) && !filters.contains(uri.getPath());
    }

    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
