// Stand-in for an ads SDK provider of xq0 (compile-only).
package com.google.android.gms.internal.ads;

public interface hg0 extends qk1 {
    @Override
    xq0 h();
}
