// Stand-in for an ads SDK internal value type (compile-only: only named by the app's copies of SDK code).
package com.google.android.gms.internal.ads;

public final class q8_2 {
}
