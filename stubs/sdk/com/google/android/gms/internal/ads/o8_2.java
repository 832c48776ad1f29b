// Stand-in for an ads SDK result listener interface (compile-only).
package com.google.android.gms.internal.ads;

public interface o8_2 {
    void j(q8_2 result);
}
