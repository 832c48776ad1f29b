package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.adapter.MultiHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad step every navigation takes: with no interstitial loaded, the pending screen opens at once. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialStepTest {
    @Test
    public void noLoadedAdRunsTheCallbackAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Static state from another test could leave an ad loaded; cleared so the no-ad path runs.
        MultiHandler.interstitialAd = null;
        boolean[] finished = {false};
        // With no ad the callback runs inside showInterstitial itself, so no looper idling is
        // needed before the check.
        new MultiHandler(24).showInterstitial(activity, () -> finished[0] = true);
        assertTrue(finished[0]);
    }
}
