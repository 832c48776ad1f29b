// Stand-in for an ads SDK class of static keys (compile-only): k, the view-model key; l, the event transformer.
package com.google.android.gms.internal.ads;

public final class ym {
    public static final Object k = new Object();
    public static final Object l = new Object();
}
