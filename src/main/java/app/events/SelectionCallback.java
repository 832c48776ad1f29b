/*
 * Callback contract that passes a BillingResultBuilder to a listener through onSelected.
 */
package app.events;

import app.billing.BillingResultBuilder;

public interface SelectionCallback {
    void onSelected(BillingResultBuilder whichButtons);
}
