// Stand-in for the ads SDK's task pipeline implementation (compile-only).
package com.google.android.gms.internal.ads;

public final class pu0 extends mu0 {
}
