// Stand-in for an ads SDK receiver-side handler (compile-only).
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class ub {
    public static Handler v;

    public void d() {
    }
}
