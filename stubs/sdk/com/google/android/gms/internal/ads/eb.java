// Stand-in for the ads SDK's click-signals client (compile-only): collects no signals, so URIs stay unchanged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public class eb {
    public final Collector b = new Collector();

    public static final class Collector {
        // view signals: none
        public String d(Context context, View view, Object activity) {
            return null;
        }
    }

    public Uri a(Uri uri, Context context, View view, Object activity) throws fb {
        return uri;
    }
}
