// Stand-in for an ads SDK provider of yu (compile-only).
package com.google.android.gms.internal.ads;

public interface vy extends qk1 {
    yu a();
}
