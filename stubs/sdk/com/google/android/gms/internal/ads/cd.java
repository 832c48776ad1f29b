// Stand-in for an ads SDK receiver-side callback (compile-only).
package com.google.android.gms.internal.ads;

public class cd {
    public static int y;

    public void c(int code) {
    }
}
