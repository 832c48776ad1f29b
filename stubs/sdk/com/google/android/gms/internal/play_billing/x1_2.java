// Stand-in for the billing library's log event (the record its loggers take); nothing sends it anywhere.
package com.google.android.gms.internal.play_billing;

public final class x1_2 {
    public x1_2(int reason, int operation, int responseCode, String debugMessage) {
    }
}
