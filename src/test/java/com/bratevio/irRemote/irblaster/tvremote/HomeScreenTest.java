package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.adapter.MultiHandler;
import app.adclient.AdManagerBinder;
import app.adclient.FullScreenCallbackWrapper;
import com.google.android.gms.internal.ads.um;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home screen: toolbar, drawer, drawer buttons, navigation items, cards, options menu, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    MainUIActivitywithDb home;

    @Before
    public void open() {
        // The interstitial is static and survives between tests; null makes each navigation start
        // its screen at once.
        MultiHandler.interstitialAd = null;
        home = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
    }

    /** The class of the next activity the home screen started, or null. */
    String next() {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // start, or null once none are left.
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Lets the drawer's slide run: Robolectric draws no frames, and the drawer moves as it is drawn. */
    void idle() {
        View decor = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 10 steps of 100 ms give the slide one second of looper time, with a frame drawn after
        // each step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            decor.draw(canvas);
        }
    }

    @Test
    public void toolbarIconTogglesTheDrawer() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle().toString());
        View icon = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation icon has no id, so it is found as the toolbar's ImageButton child.
            // With none, icon stays null and the click throws.
            if (toolbar.getChildAt(i) instanceof ImageButton) icon = toolbar.getChildAt(i);
        }
        icon.performClick();
        idle();
        assertTrue(home.drawerLayout.isOpen());
        icon.performClick();
        idle();
        assertFalse(home.drawerLayout.isOpen());
    }

    @Test
    public void drawerHelpOpensDbActivityAndClosesTheDrawer() {
        // Opened and settled first so the help click is made with the drawer fully open, and
        // closing it can be checked.
        home.drawerLayout.open();
        idle();
        home.findViewById(R.id.bthelp).performClick();
        idle();
        assertEquals(DbActivity.class.getName(), next());
        assertFalse(home.drawerLayout.isOpen());
        home.findViewById(R.id.btnoads).performClick();
        assertEquals(Purchase_Activity.class.getName(), next());
    }

    @Test
    public void navigationItemsOpenTheirScreens() {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.navigation_irremote, 0);
        assertEquals(IR_Start_Activity.class.getName(), next());
        BottomNavigationView bottom = home.findViewById(R.id.navigation);
        bottom.setSelectedItemId(R.id.navigation_androidremote);
        assertEquals(SearchAndroidRemote_Activity.class.getName(), next());
        bottom.setSelectedItemId(R.id.navigation_cast);
        // The cast item starts an implicit settings action with no component, so next() would fail
        // on it; the action is checked instead.
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void cardsAndOptionsMenuOpenTheirScreens() {
        home.findViewById(R.id.irRemote).performClick();
        assertEquals(IR_Start_Activity.class.getName(), next());
        home.findViewById(R.id.otherTv).performClick();
        assertEquals(SearchAndroidRemote_Activity.class.getName(), next());
        shadowOf(home).clickMenuItem(R.id.tvcast);
        assertEquals(DbActivity.class.getName(), next());
    }

    @Test
    public void backShowsTheExitDialog() {
        // Back goes through the dispatcher, so the screen's registered back callback is what opens
        // the exit dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.menuModel.isShowing());
        home.menuModel.findViewById(R.id.exit_no).performClick();
        assertFalse(home.menuModel.isShowing());
        assertFalse(home.isFinishing());
        // The first "no" only dismissed the dialog; a second back must show it again before "yes"
        // can finish the screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        home.menuModel.findViewById(R.id.exit_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void loadedAdShowsTheLoadingDialogThenTheAdThenTheScreen() {
        // An array so the anonymous class below can store the callback it is given.
        FullScreenCallbackWrapper[] shown = {null};
        um ad = new um();
        ad.c = new AdManagerBinder() {
            @Override
            public void setFullScreenCallback(FullScreenCallbackWrapper callback) {
                // Keeps the callback the screen registers, so the test can dismiss the ad itself.
                shown[0] = callback;
            }
        };
        MultiHandler.interstitialAd = ad;
        home.findViewById(R.id.irRemote).performClick();
        // With an ad loaded, the tap first shows the loading dialog and starts nothing.
        assertTrue(home.loadingDialog.isShowing());
        assertNull(next());
        // Two seconds of looper time close the loading dialog; the target screen still waits for
        // the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.loadingDialog.isShowing());
        assertNull(next());
        // Only dismissing the ad starts the pending screen.
        shown[0].callback.onAdDismissed();
        assertEquals(IR_Start_Activity.class.getName(), next());
        // The shown ad is dropped so it cannot be shown a second time.
        assertNull(MultiHandler.interstitialAd);
    }
}
