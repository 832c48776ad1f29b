// Stand-in for the ads SDK's dependency provider interface (Provider.get, here h); compile-only.
package com.google.android.gms.internal.ads;

public interface qk1 {
    Object h();
}
