package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SamsungUi;

import app.adapter.MultiHandler;
import app.remote.RemoteEntry;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recent remotes on the home screen: the live list from the database, tap and remove. */
@RunWith(RobolectricTestRunner.class)
public class RecentRemotesTest {
    MainUIActivitywithDb home;

    @Before
    public void open() {
        // The interstitial is static; cleared so row taps open their remotes at once.
        MultiHandler.interstitialAd = null;
        home = Robolectric.buildActivity(MainUIActivitywithDb.class).setup().get();
    }

    void add(String... names) {
        for (String name : names) {
            RemoteEntry entry = new RemoteEntry();
            entry.brandName = name;
            home.dbHelper.addRemote(entry);
        }
        // The home list observes the database and updates through posted tasks, which run on idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String row(int i) {
        return ((TextView) home.recentList.getChildAt(i).findViewById(R.id.remote_name)).getText().toString();
    }

    @Test
    public void emptyListShowsNoitemThenRowsNewestFirst() {
        assertEquals(View.VISIBLE, home.findViewById(R.id.noitem).getVisibility());
        assertEquals(View.GONE, home.recentList.getVisibility());
        add("Samsung", "Sony", "LG IR");
        assertEquals(View.GONE, home.findViewById(R.id.noitem).getVisibility());
        assertEquals(3, home.recentList.getChildCount());
        // Added Samsung, Sony, LG IR; the list shows them newest first, in reverse.
        assertEquals(Arrays.asList("LG IR", "Sony", "Samsung"), Arrays.asList(row(0), row(1), row(2)));
    }

    @Test
    public void tapOnARowOpensItsRemote() {
        add("Samsung", "Sony");
        // Row 1 is Samsung, the older of the two.
        home.recentList.getChildAt(1).performClick();
        assertEquals(SamsungUi.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeIconDeletesTheRowFromDatabaseAndList() throws Exception {
        add("Samsung", "Sony", "Vizio");
        home.recentList.getChildAt(1).findViewById(R.id.removerecent).performClick();
        // The delete finishes off the main thread; the DAO is polled for up to 5 s, then the
        // looper is idled so the list catches up.
        long end = System.currentTimeMillis() + 5000;
        List<String> names = home.dbHelper.getRemoteNames();
        while (names.contains("Sony") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            names = home.dbHelper.getRemoteNames();
        }
        // The DAO gives oldest first, while the list below shows newest first.
        assertEquals(Arrays.asList("Samsung", "Vizio"), names);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.recentList.getChildCount());
        assertEquals(Arrays.asList("Vizio", "Samsung"), Arrays.asList(row(0), row(1)));
    }

    @Test
    public void aBrandPickedTwiceIsStoredOnce() {
        IR_Start_Activity brands = Robolectric.buildActivity(IR_Start_Activity.class).setup().get();
        brands.findViewById(R.id.samsung_remote).performClick();
        brands.findViewById(R.id.samsung_remote).performClick();
        // Two taps on one brand leave a single row, and the brand's screen still opens.
        assertEquals(Arrays.asList("Samsung"), brands.dbHelper.getRemoteNames());
        assertEquals(SamsungUi.class.getName(), shadowOf(brands).getNextStartedActivity().getComponent().getClassName());
    }
}
