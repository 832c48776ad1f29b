// Stand-in for the billing library's client (BillingClientImpl): never connected, so no product and no purchase flow.
// Test hook: testPurchase (see below). Nothing in the app sets it.
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.i1_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import adapter.ResponseHandler;
import app.adapter.ParamsBuilder;

public class BillingClientImpl {
    /**
     * Test hook, set only by a test's own call. While true, clients created from then on act as connected
     * (setup finishes with code 0), answer a product query with details of the product asked for, and
     * launching the purchase flow delivers an OK result with that product purchased to the
     * purchases-updated listener. False by default: the client is never connected.
     */
    public static boolean testPurchase;

    public String libraryVersion = "stand-in";
    // No billing service is ever bound, so there is none.
    public i1_2 service;
    public boolean supportsExtraFlags;
    public Context context;
    public ResponseHandler responseHandler = new ResponseHandler();
    public Handler handler = new Handler(Looper.getMainLooper());
    public ParamsBuilder logger = new ParamsBuilder(15, null);
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    public boolean offerTokensSupported;
    public boolean packageNameSupported;
    public final PurchasesUpdatedListener purchasesListener;
    // The token of the purchase the app acknowledged last (the service would then keep the purchase).
    public String acknowledgedToken;
    private final boolean connected = testPurchase;
    private String queriedProductId;

    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
        this.productDetailsSupported = connected;
    }

    public boolean isReady() {
        return connected;
    }

    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        listener.onProductDetails(productDetails(query));
    }

    public void queryProductDetails(ProductQuery query, b3.j_2 listener) {
        listener.d(productDetails(query));
    }

    // Not connected: an empty list, as the library answers when disconnected.
    private ArrayList productDetails(ProductQuery query) {
        ArrayList list = new ArrayList();
        if (!connected) {
            return list;
        }
        // Only the first product gets details; the library answers for each product in the query.
        ProductRequestItem item = (ProductRequestItem) query.products.get(0);
        queriedProductId = item.productId;
        try {
            JSONObject offer = new JSONObject().put("offerIdToken", "test-offer-" + item.productId);
            JSONObject json = new JSONObject().put("productId", item.productId).put("type", item.productType)
                    .put("oneTimePurchaseOfferDetails", offer);
            list.add(new ProductDetails(json.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Only keeps the token; the library sends it to the service and reports to a listener.
     */
    public void acknowledgePurchase(String purchaseToken) {
        acknowledgedToken = purchaseToken;
    }

    // The callable would talk to the billing service; there is none, so it never runs. Not connected:
    // code 3 (billing unavailable). Test hook: code 0, and the purchase is posted to the listener.
    public Future submit(Callable callable, long timeoutMs, Runnable onTimeout, Handler resultHandler) {
        final Bundle reply = new Bundle();
        if (!connected) {
            reply.putInt("RESPONSE_CODE", 3);
            reply.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        } else {
            reply.putInt("RESPONSE_CODE", 0);
            final Purchase purchase;
            try {
                purchase = new Purchase(new JSONObject().put("productId", queriedProductId)
                        .put("purchaseState", 0).put("purchaseToken", "test-token-" + queriedProductId).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            resultHandler.post(new Runnable() {
                @Override
                public void run() {
                    purchasesListener.onPurchasesUpdated(BillingErrorCodes.OK, Collections.singletonList(purchase));
                }
            });
        }
        FutureTask<Object> task = new FutureTask<>(new Callable<Object>() {
            @Override
            public Object call() {
                return reply;
            }
        });
        // Done before returning, so onTimeout never runs; the library runs it when the call
        // outlasts timeoutMs.
        task.run();
        return task;
    }
}
