// Stand-in for the media SDK's codec buffer enqueuer (compile-only): codec, pending error, buffer pool, lock.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class qq1 {
    public static final ArrayDeque g = new ArrayDeque();
    public static final Object h = new Object();

    public MediaCodec a;
    public final AtomicReference<RuntimeException> d = new AtomicReference<>();
    public final Condition e = new Condition();

    public static final class Condition {
        // open: nothing waits on it
        public void l() {
        }
    }
}
