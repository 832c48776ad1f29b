// Stand-in for the billing library's task that reports a failed purchase flow to the purchases-updated listener.
package androidx.appcompat.widget;

import app.billing.BillingClientImpl;
import app.billing.BillingResultBuilder;

public final class j_2 implements Runnable {
    public final BillingClientImpl client;
    public final BillingResultBuilder result;

    public j_2(BillingClientImpl client, BillingResultBuilder result, int kind) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.purchasesListener.onPurchasesUpdated(result, null);
    }
}
