package com.bratevio.irRemote.irblaster.tvremote;

import android.os.Bundle;
import android.widget.Toast;

import app.adapter.BaseActivity;
import app.billing.BillingClientImpl;
import app.billing.ProductDetails;
import app.remote.PurchaseClickListener;

import prefs.PreferenceHelper;

/**
 * The "remove ads" offer: a buy button (billing setup, product query, purchase flow) and a close
 * button. A completed purchase is recorded as "purchased" in the shared preferences.
 */
public class Purchase_Activity extends BaseActivity {
    public static int DEFAULT_CODE;
    public static final String PRODUCT_ID = "no_ads_ir_pro";

    /** The billing client of the last tap on buy. */
    public BillingClientImpl purchaseHelper;
    /** The product details of "no_ads_ir_pro" once queried. */
    public ProductDetails purchaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // Kind 0 is buy and kind 1 is close.
        findViewById(R.id.btbuy).setOnClickListener(new PurchaseClickListener(this, 0));
        findViewById(R.id.btclose).setOnClickListener(new PurchaseClickListener(this, 1));
    }

    /**
     * Records the purchase (any non-null value hides the ads everywhere) and leaves the screen.
     */
    public void onPurchaseCompleted() {
        // Written with apply(). Only whether the value is non-null matters elsewhere, not which
        // product it names.
        PreferenceHelper.getPrefs(this).edit().putString("purchased", PRODUCT_ID).apply();
        Toast.makeText(this, R.string.purchase_done, Toast.LENGTH_SHORT).show();
        finish();
    }
}
