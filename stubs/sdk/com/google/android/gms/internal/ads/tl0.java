// Stand-in for an ads SDK component built from eleven parts (compile-only).
package com.google.android.gms.internal.ads;

public final class tl0 {
    public tl0(j40 a, m80 b, y40 c, j50 d, m50 e, u40 f, a70 g, z80 h, b60 i, u80 j, x60 k) {
    }
}
