// Stand-in for the ads SDK's context provider (compile-only).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface py extends qk1 {
    Context a();
}
