// Stand-in for the ads SDK's optional click-signals client (compile-only): collects no signals.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class ct0 {
    public Uri a(Uri uri, Context context, View view, Object activity) throws fb {
        return uri;
    }
}
