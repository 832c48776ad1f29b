// Stand-in for the media SDK's Util.SDK_INT.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class b01 {
    public static final int a = Build.VERSION.SDK_INT;
}
