// Stand-in for the ads SDK's flag key (compile-only).
package com.google.android.gms.internal.ads;

public final class bh {
}
