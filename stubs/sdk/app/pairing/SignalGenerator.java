// Stand-in for the ads SDK's signal generator (compile-only): its state fields; the web view it would set up is none.
package app.pairing;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalGenerator {
    public Object reportTarget;
    public Object reportSource;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public void initializeWebView() {
    }
}
