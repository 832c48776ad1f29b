// Stand-in for the ads SDK's flag list (compile-only): the flag keys the app's copies of SDK code read.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gh {
    public static final bh K4 = new bh();
    public static final bh K9 = new bh();
    public static final bh ua = new bh();
    public static final bh V9 = new bh();
    public static final bh C8 = new bh();
    public static final bh D8 = new bh();

    // loads the flags: nothing to load
    public static void a(Context context) {
    }
}
