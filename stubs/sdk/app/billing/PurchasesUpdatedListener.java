// Stand-in for the billing library's PurchasesUpdatedListener: the app's purchases listener implements it.
package app.billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    // purchases is null unless the result is OK (response code 0).
    void onPurchasesUpdated(BillingResultBuilder result, List<Purchase> purchases);
}
