// Stand-in for the billing library's log-event factory under another name (see app.core.BillingEvents).
package prefs;

import com.google.android.gms.internal.play_billing.x1_2;

import app.billing.BillingResultBuilder;
import app.core.BillingEvents;

public final class LogEventFactory {
    public static x1_2 failureEvent(int reason, int operation, BillingResultBuilder result) {
        return BillingEvents.create(reason, operation, result);
    }
}
