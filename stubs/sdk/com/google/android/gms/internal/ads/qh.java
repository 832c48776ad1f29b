// Stand-in for an ads SDK source type (compile-only: only named as a constructor parameter).
package com.google.android.gms.internal.ads;

public final class qh {
}
