// Stand-in for the ads SDK's query-info generator (compile-only): generates nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.AdFormat;
import app.common.AdLoadListener;

public final class wq {
    public wq(Context context, AdFormat format, Object request, Object extras, int kind) {
    }

    public void r(AdLoadListener listener) {
    }
}
