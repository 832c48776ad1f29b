// Stand-in for the ads SDK's scheduled executor wrapper (compile-only).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class sh {
    public sh(ScheduledExecutorService executor) {
    }
}
