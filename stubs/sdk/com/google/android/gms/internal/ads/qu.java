// Stand-in for the ads SDK's background executor (compile-only); runs tasks at once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class qu {
    public static final Executor b = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
