// Stand-in for the ads SDK's holder of its background executor (compile-only).
package com.google.android.gms.internal.ads;

public final class cv {
    public static final bv a = new bv();
}
