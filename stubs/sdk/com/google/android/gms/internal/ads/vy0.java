// Stand-in for an ads SDK overlay event (compile-only): a code and a source id.
package com.google.android.gms.internal.ads;

public final class vy0 {
    public int a;
    public String b;
}
