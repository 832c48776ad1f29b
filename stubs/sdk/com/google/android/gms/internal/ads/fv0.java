// Stand-in for the media SDK's network-type observer (compile-only): a reported type is kept.
package com.google.android.gms.internal.ads;

public class fv0 {
    public static void f(int networkType, fv0 observer) {
    }
}
