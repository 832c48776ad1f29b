// Stand-in for the ads SDK's signal-collection error (compile-only).
package com.google.android.gms.internal.ads;

public final class fb extends Exception {
}
