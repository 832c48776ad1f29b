// Stand-in for the ads SDK's background executor type (compile-only); runs tasks at once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class bv implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
