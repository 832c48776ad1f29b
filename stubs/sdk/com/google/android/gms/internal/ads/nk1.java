// Stand-in for an ads SDK provider type (compile-only).
package com.google.android.gms.internal.ads;

public interface nk1 extends qk1 {
}
