// Stand-in for the ads SDK's click-URL handler (compile-only): its clients and allow lists (empty).
package pairing;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.eb;

import java.util.ArrayList;
import java.util.List;

public final class ClickUrlHandler {
    public Context context;
    public eb signalsClient;
    public ct0 altSignalsClient;
    public final List<String> hostAllowList = new ArrayList<>();
    public final List<String> pathAllowList = new ArrayList<>();

    public static boolean isGoogleUrl(Uri uri, List<String> hosts, List<String> paths) {
        return uri.getHost() != null && hosts.contains(uri.getHost()) && paths.contains(uri.getPath());
    }

    public static Uri appendQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
