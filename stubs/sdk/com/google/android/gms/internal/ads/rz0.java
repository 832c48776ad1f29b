// Stand-in for the ads SDK's function interface (Function.apply, here a); compile-only.
package com.google.android.gms.internal.ads;

public interface rz0 {
    Object a(Object input);
}
