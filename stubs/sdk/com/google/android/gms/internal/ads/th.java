// Stand-in for the ads SDK's provider of a scheduled executor wrapper (compile-only).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class th implements qk1 {
    public qk1 a;

    @Override
    public Object h() {
        return new sh((ScheduledExecutorService) a.h());
    }
}
