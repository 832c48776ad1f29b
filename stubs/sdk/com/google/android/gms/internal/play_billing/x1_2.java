// Stand-in for the billing library's log event (the record its loggers take); nothing sends it anywhere.
package com.google.android.gms.internal.play_billing;

public final class x1_2 {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public x1_2(int reason, int operation, int responseCode, String debugMessage) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
