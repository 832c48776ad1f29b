// Stand-in for an ads SDK result receiver (compile-only): drops the result.
package com.google.android.gms.internal.ads;

public class ev {
    public void c(q8_2 result) {
    }
}
