package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.RemoteDao;
import prefs.PreferenceHelper;
import standin.LgTv;
import ui.binding.LgWifiRemoteBinding;

/** The LG Wi-Fi remote against the stand-in LG TV on 127.0.0.1: each test starts with the screen found and registered. */
@RunWith(RobolectricTestRunner.class)
public class LgWifiRemoteTest {
    LgTv tv;
    Lg_Wifi_Remote_Activity activity;

    @Before
    public void openScreen() throws Exception {
        // The TV binds its ports here and they are read back, so the properties must be set before
        // the screen is built.
        tv = new LgTv(0, 0).begin();
        System.setProperty("lg.ssdp.port", String.valueOf(tv.ssdp.getLocalPort()));
        System.setProperty("lg.port", String.valueOf(tv.getPort()));
        activity = Robolectric.buildActivity(Lg_Wifi_Remote_Activity.class, new Intent().putExtra("tv", "lg")).setup().get();
        // Every test starts only after the TV has logged "pointer open"; key tests rely on that
        // connection.
        awaitLog("pointer open");
    }

    @After
    public void stopTv() throws Exception {
        activity.lg.close();
        tv.end();
    }

    void awaitLog(String line) throws InterruptedException {
        // Polls for up to 10 s and fails with the log so far. Idling runs the main-thread tasks
        // posted by the network threads.
        for (long end = System.currentTimeMillis() + 10000; !tv.log.contains(line); Thread.sleep(20)) {
            assertTrue("the TV never got " + line + ": " + tv.log, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void registersAfterThePromptKeepsTheKeyAndStoresTheLgRecent() throws Exception {
        // The TV issues one key; its log must start with the prompt and then the registration
        // under that key.
        String key = tv.clientKeys.iterator().next();
        assertEquals("[prompt, registered " + key + "]", tv.log.subList(0, 2).toString());
        assertEquals(key, PreferenceHelper.getPrefs(activity).getString("lg_client_key", null));
        assertTrue(new RemoteDao(activity).getRemoteNames().contains("LG"));
        activity.binding.buttonDisconnect.performClick();
        // Disconnect must close the socket on the TV's side and finish the screen.
        awaitLog("closed /");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchScreenOffersTheLgRemote() {
        SearchAndroidRemote_Activity search = Robolectric.buildActivity(SearchAndroidRemote_Activity.class).create().get();
        search.findViewById(R.id.lg_search_entry).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(Lg_Wifi_Remote_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("lg", next.getStringExtra("tv"));
    }

    @Test
    public void volumeUpAndADigitReachTheTv() throws Exception {
        activity.binding.buttonVolup.performClick();
        awaitLog("ssap://audio/volumeUp");
        activity.binding.button5.performClick();
        awaitLog("pointer type:button name:5");
    }

    /** Opens the touchpad and swipes right on it, the finger still down. */
    View swipeRightOnTheTouchpad() {
        activity.binding.buttonTouchpad.performClick();
        View pad = activity.overlayPanel;
        // Down at (50,50), then a move to (250,60): 200 px right and 10 px down, so the horizontal
        // move decides the direction.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 250, 60, 0));
        return pad;
    }

    @Test
    public void touchpadSwipeSendsItsArrowKey() throws Exception {
        View pad = swipeRightOnTheTouchpad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 250, 60, 0));
        awaitLog("pointer type:button name:RIGHT");
    }

    @Test
    public void aTapAfterACancelledSwipeSendsEnter() throws Exception {
        View pad = swipeRightOnTheTouchpad();
        // The cancel ends the swipe.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 250, 60, 0));
        // A fresh down and up at one point with no move is a tap, and it must go out as ENTER.
        pad.dispatchTouchEvent(MotionEvent.obtain(200, 200, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(200, 250, MotionEvent.ACTION_UP, 50, 50, 0));
        awaitLog("pointer type:button name:ENTER");
    }

    @Test
    public void panelsAndPlayIconToggleAsTheListenersSay() throws Exception {
        LgWifiRemoteBinding b = activity.binding;
        b.buttonNumpad.performClick();
        assertEquals(View.VISIBLE, b.numberLay.getVisibility());
        // Panels are set INVISIBLE, not GONE, so they keep their place in the layout.
        assertEquals(View.INVISIBLE, b.cursorLay.getVisibility());
        b.buttonTouchpad.performClick();
        assertEquals(View.VISIBLE, activity.overlayPanel.getVisibility());
        // The touchpad hides both the number and the volume panels; the second press brings back
        // the cursor panel.
        assertEquals(View.INVISIBLE, b.numberLay.getVisibility());
        assertEquals(View.INVISIBLE, b.volumeLay.getVisibility());
        b.buttonTouchpad.performClick();
        assertEquals(View.INVISIBLE, activity.overlayPanel.getVisibility());
        assertEquals(View.VISIBLE, b.cursorLay.getVisibility());
        b.buttonPlay.performClick();
        // One press sets playState to 1 and sends pause, so the screen starts out treating the
        // media as playing.
        assertEquals(1, activity.playState);
        awaitLog("ssap://media.controls/pause");
    }
}
