package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceHelper;

/** The help screen, and the stored purchase that hides the ads. */
@RunWith(RobolectricTestRunner.class)
public class DbActivityTest {
    @Test
    public void closeAdHidesTheBannerAndFeedbackOpensMail() {
        DbActivity help = Robolectric.buildActivity(DbActivity.class).setup().get();
        // Each test starts with empty preferences, so nothing is bought and the banner shows.
        assertEquals(View.VISIBLE, help.findViewById(R.id.ad_layout).getVisibility());
        help.findViewById(R.id.close_ad).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.ad_layout).getVisibility());
        help.findViewById(R.id.btfeedback).performClick();
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and is read back through EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void purchasedHidesTheAds() {
        // Built before the purchase so a null adSession later can only come from the stored
        // purchase.
        MainUIActivitywithDb unpaid = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
        assertNotNull(unpaid.adSession);
        // commit() writes synchronously, so screens built on the next lines read the purchase.
        PreferenceHelper.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("purchased", "no_ads_ir_pro").commit();
        // adCounter is static and the unpaid screen may have moved it; reset so 0 below shows the
        // bought screen left it alone.
        PreferenceHelper.adCounter = 0;
        MainUIActivitywithDb home = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
        assertNull(home.adSession);
        assertEquals(0, PreferenceHelper.adCounter);
        DbActivity help = Robolectric.buildActivity(DbActivity.class).setup().get();
        assertEquals(View.GONE, help.findViewById(R.id.ad_layout).getVisibility());
    }
}
