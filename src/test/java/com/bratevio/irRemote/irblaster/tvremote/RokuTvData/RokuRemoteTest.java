package com.bratevio.irRemote.irblaster.tvremote.RokuTvData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.RokuUi;
import com.bratevio.irRemote.irblaster.tvremote.IR_Start_Activity;
import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.adapter.MultiHandler;
import app.remote.RemoteEntry;
import storage.RemoteDao;
import keyboard.KeyboardDialogFragment;
import standin.RokuStandIn;

/** The Wi-Fi Roku against the stand-in Roku: finding it, choosing it, and what its keys send. */
@RunWith(RobolectricTestRunner.class)
public class RokuRemoteTest {
    private RokuStandIn roku;

    @Before
    public void startRoku() throws Exception {
        roku = new RokuStandIn("Test Roku", 0, 0);
        System.setProperty(Pair_Available_RokuDevices.SSDP_ADDRESS_PROPERTY, "127.0.0.1:" + roku.ssdpPort());
        MultiHandler.interstitialAd = null;
        // selectedDevice is static; cleared so no device chosen in an earlier test is left behind.
        Pair_Available_RokuDevices.selectedDevice = null;
    }

    @After
    public void stopRoku() {
        roku.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s, draining the main looper each round.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Roku_Remote_Activity remoteOnStandIn() {
        String location = roku.location();
        Pair_Available_RokuDevices.selectedDevice = new RokuDevice(location.substring(0, location.length() - 1), roku.name);
        return Robolectric.buildActivity(Roku_Remote_Activity.class).setup().get();
    }

    @Test
    public void searchScreenLeadsToTheListWhichFindsTheRokuAndATapChoosesIt() throws Exception {
        SearchAndroidRemote_Activity search = Robolectric.buildActivity(SearchAndroidRemote_Activity.class).setup().get();
        search.findViewById(R.id.roku_search_entry).performClick();
        Intent toList = shadowOf(search).getNextStartedActivity();
        Pair_Available_RokuDevices list = Robolectric.buildActivity(Pair_Available_RokuDevices.class, toList).setup().get();
        ListView devices = list.findViewById(R.id.roku_device_list);
        waitFor(() -> devices.getCount() == 1);
        assertEquals("Test Roku", devices.getItemAtPosition(0).toString());

        // The shadow's click runs the list's item-click listener, as a tap would.
        shadowOf(devices).performItemClick(0);
        assertEquals(roku.location().replaceAll("/$", ""), Pair_Available_RokuDevices.selectedDevice.host);
        assertEquals(Roku_Remote_Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new RemoteDao(list).getRemoteNames().contains("Roku"));
    }

    @Test
    public void recentRokuRowsReopenTheirOwnScreens() throws Exception {
        // The Wi-Fi Roku's row (stored by a tap on the device list), then the IR brand picker's Roku.
        RemoteEntry wifi = new RemoteEntry();
        wifi.brandName = Pair_Available_RokuDevices.RECENT_NAME;
        new RemoteDao(RuntimeEnvironment.getApplication()).addRemote(wifi);
        // Tapped after the Wi-Fi row was stored, so the IR Roku is the newer row.
        Robolectric.buildActivity(IR_Start_Activity.class).setup().get().findViewById(R.id.roku_remote).performClick();
        MainUIActivitywithDb home = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.recentlist);
        // Rows load off the main thread; wait until both are bound.
        waitFor(() -> rows.getChildCount() == 2);
        // Newest first: the IR Roku, then the Wi-Fi Roku.
        List<Class<?>> expected = Arrays.asList(RokuUi.class, Pair_Available_RokuDevices.class);
        for (int i = 0; i < 2; i++) {
            rows.getChildAt(i).findViewById(R.id.lay_parent).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected.get(i).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void keyAndTouchpadSwipeReachTheRoku() throws Exception {
        Roku_Remote_Activity remote = remoteOnStandIn();
        remote.findViewById(R.id.roku_home).performClick();
        remote.findViewById(R.id.roku_touchpad_toggle).performClick();
        // Swipe 200 px right within 100 ms; it must arrive as Right after Home.
        long t = SystemClock.uptimeMillis();
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 100, 0));
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 100, 0));
        // Keys are compared in the order the Roku received them, waiting up to 5 s for two.
        assertEquals(Arrays.asList("Home", "Right"), roku.waitForKeys(2, 5000));
    }

    @Test
    public void aTapAfterACancelledSwipeSendsSelect() throws Exception {
        Roku_Remote_Activity remote = remoteOnStandIn();
        remote.findViewById(R.id.roku_touchpad_toggle).performClick();
        long t = SystemClock.uptimeMillis();
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 100, 0));
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, 300, 100, 0));
        // A new down time starts a separate gesture, so this down and up is a tap.
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t + 200, t + 200, MotionEvent.ACTION_DOWN, 100, 100, 0));
        remote.touchpad.dispatchTouchEvent(MotionEvent.obtain(t + 200, t + 250, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(Arrays.asList("Right", "Select"), roku.waitForKeys(2, 5000));
    }

    @Test
    public void typedTextGoesOutAsLiteralsAndDeletionsAsBackspace() throws Exception {
        Roku_Remote_Activity remote = remoteOnStandIn();
        remote.findViewById(R.id.roku_keyboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = ((KeyboardDialogFragment) remote.getSupportFragmentManager().findFragmentByTag("keyboard")).editText;
        field.append("a");
        field.append("b");
        // Removing "b", the text after index 1, must go out as one Backspace.
        field.getText().delete(1, 2);
        // "?" reaches the Roku as a key only when it is URL-encoded in the path.
        field.append("?");
        // Order matters: each edit is sent as it happens.
        assertEquals(Arrays.asList("Lit_a", "Lit_b", "Backspace", "Lit_?"), roku.waitForKeys(4, 5000));
    }

    @Test
    public void keyWithNoRokuChosenFailsWithoutACrash() throws Exception {
        // No device is chosen, since @Before cleared it.
        Roku_Remote_Activity remote = Robolectric.buildActivity(Roku_Remote_Activity.class).setup().get();
        remote.findViewById(R.id.roku_home).performClick();
        // The failed key is logged as "error" under tag "sasas"; the screen stays open and the
        // Roku receives nothing.
        waitFor(() -> ShadowLog.getLogsForTag("sasas").stream().anyMatch(l -> l.msg.equals("error")));
        assertFalse(remote.isFinishing());
        assertTrue(roku.keys.isEmpty());
    }
}
