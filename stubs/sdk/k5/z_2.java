// Stand-in for the billing library's log-event factory under its short name (see app.core.BillingEvents).
package k5;

import com.google.android.gms.internal.play_billing.x1_2;

import app.core.BillingEvents;

public final class z_2 {
    // success event of an operation
    public static x1_2 i0(int operation) {
        return new x1_2(0, operation, 0, "");
    }

    public static x1_2 W(int reason, int operation, b3.f_2 result) {
        return BillingEvents.create(reason, operation, result);
    }
}
