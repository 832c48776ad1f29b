// Stand-in for the ads SDK's pipeline task names (compile-only).
package com.google.android.gms.internal.ads;

public enum ou0 {
    GENERATE_SIGNALS
}
