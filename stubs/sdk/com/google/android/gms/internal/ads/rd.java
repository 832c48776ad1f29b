// Stand-in for the ads SDK's app-open ad (AppOpenAd): no ad ever loads, so none is ever shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.adapter.FullScreenCallback;
import app.ads.AdRequest;

public final class rd {
    // b.j: the full-screen content callback
    public final Callbacks b = new Callbacks();

    public static final class Callbacks {
        public FullScreenCallback j;
    }

    // load: nothing is requested and the load callback is never called.
    public static void a(Context context, String adUnitId, AdRequest request, Object loadCallback) {
    }

    // show
    public void c(Activity activity) {
    }
}
