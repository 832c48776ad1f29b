// Stand-in for the media SDK's pending codec input buffer (compile-only).
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class pq1 {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c;
    public long d;
    public int e;
}
