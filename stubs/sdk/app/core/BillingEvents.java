// Stand-in for the billing library's log-event factory: builds the failure event of an operation.
package app.core;

import com.google.android.gms.internal.play_billing.x1_2;

import app.billing.BillingResultBuilder;

public final class BillingEvents {
    public static x1_2 create(int reason, int operation, BillingResultBuilder result) {
        return new x1_2(reason, operation, result.responseCode, result.debugMessage);
    }
}
