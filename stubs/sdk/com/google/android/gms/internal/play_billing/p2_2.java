// Stand-in for the billing library's Parcel helper class; only its static int is read.
package com.google.android.gms.internal.play_billing;

public final class p2_2 {
    public static int a;
}
