// Stand-in for an ads SDK holder of a static value (compile-only: read and unused).
package com.google.android.gms.internal.ads;

public final class su {
    public static gy0 b;
}
