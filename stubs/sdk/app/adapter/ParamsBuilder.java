// Stand-in for a library builder merged under one name: the billing library's ProductDetailsParams.Builder and event
// logger (kind 15), and the transport scheduler-config builder (kind 25, input: the per-priority Map).
package app.adapter;

import com.google.android.gms.internal.play_billing.x1_2;

import java.util.HashMap;

public final class ParamsBuilder {
    public Object target;
    public Object input;

    public ParamsBuilder(int kind) {
        this.input = new HashMap<>();
    }

    public ParamsBuilder(int kind, Object target) {
        this.target = target;
    }

    // log events are dropped
    public void logEvent(x1_2 event) {
    }
}
