package w2;

import android.util.Log;

import com.bratevio.irRemote.irblaster.tvremote.Purchase_Activity;

import java.util.List;

import app.billing.BillingResultBuilder;
import app.billing.Purchase;
import app.billing.PurchasesUpdatedListener;

/**
 * The purchases-updated listener (kind 27, target Purchase_Activity): a purchased "no_ads_ir_pro"
 * is acknowledged and recorded; any other result is only logged.
 */
public class c_2 implements PurchasesUpdatedListener {
    public final Object target;

    /**
     * target must be a Purchase_Activity, or the cast in onPurchasesUpdated throws
     * ClassCastException.
     */
    public c_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onPurchasesUpdated(BillingResultBuilder result, List<Purchase> purchases) {
        Purchase_Activity activity = (Purchase_Activity) target;
        // Only response code 0 counts as success; a null purchase list on success falls through to
        // the log.
        if (result.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // State 1 is PURCHASED; a pending purchase is not recorded.
                if (purchase.getProducts().contains(Purchase_Activity.PRODUCT_ID) && purchase.getPurchaseState() == 1) {
                    // Acknowledged before the activity is told, and only for a purchase in state
                    // 1.
                    activity.purchaseHelper.acknowledgePurchase(purchase.getPurchaseToken());
                    // The completion callback is posted to the activity's UI thread instead of
                    // running here.
                    activity.runOnUiThread(activity::onPurchaseCompleted);
                    // The first matching purchase ends the call, so later ones are not looked at
                    // and nothing is logged.
                    return;
                }
            }
        }
        // Reached on any non-zero code, a null or empty list, or no matching purchased item.
        Log.i("ObtaRa.RemotePrfrncs", "Purchase not completed: " + result.responseCode + " " + result.debugMessage);
    }
}
