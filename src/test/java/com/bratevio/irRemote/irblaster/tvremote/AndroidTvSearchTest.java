package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import app.adapter.MultiHandler;
import storage.RemoteDao;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import prefs.PreferenceHelper;
import standin.AndroidTv;

/** The search screen finds the stand-in TV over mDNS (on 127.0.0.1), lists it, and a tap picks it and keeps it in the recents. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvSearchTest {
    AndroidTv tv;
    ActivityController<SearchAndroidRemote_Activity> screen;

    @After
    public void stop() {
        // System properties outlive the test in the same JVM, so the port is cleared here or the
        // next screen built would search on this TV's closed port.
        screen.pause().stop().destroy();
        tv.close();
        System.clearProperty("atv.mdns.port");
    }

    @Test
    public void listsTheTvByNameAndATapSavesItAndOpensTheRemote() throws Exception {
        tv = new AndroidTv("Living Room TV", 0, 6466);
        // Set before setup() so the search the screen starts uses the mDNS port this TV actually
        // bound.
        System.setProperty("atv.mdns.port", String.valueOf(tv.mdns.getLocalPort()));
        screen = Robolectric.buildActivity(SearchAndroidRemote_Activity.class).setup();
        ListView list = screen.get().findViewById(R.id.atv_device_list);
        // Discovery answers arrive off the main thread and reach the list through posted tasks,
        // which run only when the paused main looper is idled. Poll for up to 10 s.
        for (long end = System.currentTimeMillis() + 10000; list.getCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reads the row the adapter builds for position 0 rather than a laid-out child.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name);
        assertEquals("Living Room TV", row.getText().toString());

        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Android_Remote_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("tcp://127.0.0.1:6466#Living%20Room%20TV",
                PreferenceHelper.getPrefs(screen.get()).getString(PreferenceHelper.KEY_DEVICE_URI, null));

        // One "Android" recent remote, however often the TV is picked; on the home screen it reopens the remote.
        list.performItemClick(null, 0, 0);
        // Counting names that contain "Android" makes a second row from the repeated tap show up
        // as 2.
        assertEquals(1, new RemoteDao(screen.get()).getRemoteNames().stream().filter(name -> name.contains("Android")).count());
        // The interstitial is static; cleared so a recent-row tap starts its screen at once
        // instead of waiting on an ad.
        MultiHandler.interstitialAd = null;
        MainUIActivitywithDb home = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the newest entry, the Android remote just stored.
        home.recentList.getChildAt(0).findViewById(R.id.lay_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Android_Remote_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
