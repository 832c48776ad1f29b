package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.billing.BillingClientImpl;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.LgUi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceHelper;

/** Remove ads: the drawer's button opens the offer; buying through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @After
    public void reset() {
        // testPurchase is static; switched off so later tests run without billing.
        BillingClientImpl.testPurchase = false;
    }

    private Purchase_Activity openFromDrawer() {
        MainUIActivitywithDb main = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
        main.findViewById(R.id.btnoads).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Purchase_Activity.class.getName(), next.getComponent().getClassName());
        // Built from the drawer's own intent so whatever it carries reaches the screen.
        return Robolectric.buildActivity(Purchase_Activity.class, next).setup().get();
    }

    @Test
    public void buyWithoutBillingStoresNothingAndTellsTheUser() {
        Purchase_Activity activity = openFromDrawer();
        activity.findViewById(R.id.btbuy).performClick();
        // The billing result reaches the screen through the main looper, so it is idled before any
        // check.
        ShadowLooper.idleMainLooper();
        assertNull(PreferenceHelper.getPrefs(activity).getString("purchased", null));
        assertEquals(activity.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btclose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseIsStoredAndBrandScreenHidesItsBanner() {
        BillingClientImpl.testPurchase = true;
        Purchase_Activity activity = openFromDrawer();
        activity.findViewById(R.id.btbuy).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(PreferenceHelper.getPrefs(activity).getString("purchased", null));
        // The acknowledged token is "test-token-" followed by the product id.
        assertEquals("test-token-no_ads_ir_pro", activity.purchaseHelper.acknowledgedToken);
        assertTrue(activity.isFinishing());
        // Built after the purchase so it reads the stored value when created.
        LgUi lg = Robolectric.buildActivity(LgUi.class).setup().get();
        assertEquals(View.GONE, lg.findViewById(R.id.ad_layout).getVisibility());
    }
}
