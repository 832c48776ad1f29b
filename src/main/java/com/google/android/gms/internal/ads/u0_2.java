package com.google.android.gms.internal.ads;

/**
 * The app's record of what a TV reports about itself (merged by the build into this package): its
 * name and version, and b, the feature flags (bit 1, value 2, is read by the remote screen).
 */
public final class u0_2 {
    public final String a;
    public final long b;
    public final int c;

    public u0_2(String a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
