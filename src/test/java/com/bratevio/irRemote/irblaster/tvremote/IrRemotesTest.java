package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.Vibrator;
import android.view.View;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import prefs.PreferenceHelper;

/** The IR remotes: the brand picker opens each brand's screen, and the screens' keys transmit. */
@RunWith(RobolectricTestRunner.class)
public class IrRemotesTest {
    private int sentFrequency;
    private int[] sentPattern;

    @Before
    public void irService() {
        // The phone's IR service behind ConsumerIrManager: it keeps the last code it was given.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
                new IConsumerIrService.Default() {
                    @Override
                    public void transmit(String packageName, int frequency, int[] pattern) {
                        sentFrequency = frequency;
                        sentPattern = pattern;
                    }
                });
    }

    @Test
    public void pickerOpensEachBrandAndAddsItToTheRecentsOnce() {
        IR_Start_Activity picker = Robolectric.buildActivity(IR_Start_Activity.class).setup().get();
        Object[][] brands = {
            {R.id.haire_remote, HaireUi.class, "Haier"}, {R.id.hitachi_remote, HitachiUi.class, "Hitachi"},
            {R.id.insignia_remote, InsigniaUi.class, "Insignia"}, {R.id.vizio_remote, VizioUi.class, "Vizio"},
            {R.id.jvc_remote, JvcUi.class, "JVC"}, {R.id.lg_remote, LgUi.class, "LG IR"},
            {R.id.mitsubishi_remote, MitsubishiUi.class, "Mitsubishi"}, {R.id.panasonic_remote, PanasonicUi.class, "Panasonic"},
            {R.id.philips_remote, PhilipsUi.class, "Philips"}, {R.id.pioneer_remote, PioneerUi.class, "Pioneer"},
            {R.id.roku_remote, RokuUi.class, "Roku IR"}, {R.id.samsung_remote, SamsungUi.class, "Samsung"},
            {R.id.sharp_remote, SharpUi.class, "Sharp"}, {R.id.sony_remote, SonyUi.class, "Sony"},
            {R.id.toshiba_remote, ToshibaUi.class, "Toshiba"}, {R.id.zenith_remote, ZenithUi.class, "Zenith"},
            {R.id.rca_remote, RcaUi.class, "RCA"}};
        List<String> expected = new ArrayList<>();
        for (Object[] brand : brands) {
            // Each brand is tapped twice and both taps must open its screen, but its name is
            // expected once; a duplicate row makes the lists differ.
            for (int tap = 0; tap < 2; tap++) {
                picker.findViewById((Integer) brand[0]).performClick();
                assertEquals(((Class<?>) brand[1]).getName(),
                        shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            }
            expected.add((String) brand[2]);
        }
        // Copied and both sorted so the check ignores the order the DAO returns.
        List<String> names = new ArrayList<>(picker.dbHelper.getRemoteNames());
        Collections.sort(expected);
        Collections.sort(names);
        assertEquals(expected, names);
    }

    @Test
    public void brandKeysTransmitTheBrandsCodes() {
        // screen, key, carrier Hz, leader mark µs, data bits, their value (first bit lowest), slices
        Object[][] presses = {
            {LgUi.class, R.id.tvpower, 38028, 8840, 32, 0xF708FB04L, 72},      // NEC 4, power 8
            {HaireUi.class, R.id.tv_up, 38028, 8918, 32, 0xFF00FB04L, 72},     // NEC 4, up 0
            {HitachiUi.class, R.id.tvpower, 38028, 8918, 32, 0xE817AF50L, 72}, // NEC 0x50, power 23
            {JvcUi.class, R.id.button1, 38028, 8294, 16, 0x2103L, 70},         // JVC 3, digit 1 = 33
            {RokuUi.class, R.id.home_img, 38028, 8918, 32, 0xFC03C7EAL, 68},   // NEC 234.199, home 3
            {SamsungUi.class, R.id.tvpower, 38028, 4472, 32, 0xFD020707L, 68}, // NECx 7.7, power 2
            {SonyUi.class, R.id.sbvolup, 39857, 2400, 12, 0x92L, 78},          // SIRC 1, volume up 18
            {VizioUi.class, R.id.menu_img, 38028, 8918, 32, 0xBC43FB04L, 72}}; // NEC 4, menu 67
        // Worked values: NEC reads lowest byte first, so 0xF708FB04 is address 0x04, inverse 0xFB,
        // command 0x08, inverse 0xF7. Sony's 12 bits are 7 command bits then 5 address bits: 18 |
        // 1 << 7 = 0x92.
        for (Object[] press : presses) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) press[0]).setup().get();
            Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel(); // the shadow's vibrating flag outlives the screen before
            // Cleared so a key that transmits nothing fails on null instead of passing on the
            // previous screen's code.
            sentPattern = null;
            // No looper idling after the click: vibration and transmit must both happen within the
            // click.
            screen.findViewById((Integer) press[1]).performClick();
            String name = ((Class<?>) press[0]).getSimpleName();
            assertTrue(name, shadowOf(vibrator).isVibrating());
            assertEquals(name, press[2], sentFrequency);
            // The pattern alternates mark and space in microseconds and starts with a mark, so
            // index 0 is the leader mark.
            assertEquals(name, press[3], sentPattern[0]);
            // A different frequency or a wrong bit count shows up here even when the leader
            // matches.
            assertEquals(name, press[5], bits(sentPattern, (Integer) press[4]));
            assertEquals(name, press[6], sentPattern.length);
        }
    }

    /**
     * Reads n bits after the leader, the first one lowest: a 1 has its mark (pulse width) or space
     * (pulse distance) 1.5 to 4 times the other; a 0 has both equal (a frame's closing gap reads 0).
     */
    private static long bits(int[] pattern, int n) {
        long value = 0;
        for (int i = 0; i < n; i++) {
            // Index 0 and 1 are the leader's mark and space; bit i is the pair at 2 + 2i.
            int mark = pattern[2 + 2 * i], space = pattern[3 + 2 * i];
            // Computed in double, so a zero slice yields Infinity or NaN, reads as 0 and throws
            // nothing.
            double ratio = (double) Math.max(mark, space) / Math.min(mark, space);
            // For example mark 560, space 1690 gives ratio 3.0, a 1; 600 and 600 give 1.0, a 0; a
            // long closing gap goes past 4 and reads 0.
            if (ratio > 1.5 && ratio < 4) value |= 1L << i;
        }
        return value;
    }

    @Test
    public void prontoCarrierGivesTheFrequencyAndCountsGiveMicroseconds() {
        SonyUi screen = Robolectric.buildActivity(SonyUi.class).setup().get();
        ir.IrPattern code = screen.parsePattern("0000 0068 0000 0001 0060 0018");
        // 0x68 is 104; 104 × 0.241246 ≈ 25.09 µs per cycle, and 1e6 / 25.09 ≈ 39857 Hz.
        assertEquals(39857, code.frequency);            // 1e6 / (0x68 * 0.241246)
        // 0x60 is 96 counts, 96 × 25 = 2400; 0x18 is 24 counts, 24 × 25 = 600.
        assertEquals("[2400, 600]", Arrays.toString(code.pattern)); // counts * 25 µs
    }

    @Test
    public void closeAdHidesTheBannerAndAPurchaseShowsNone() {
        SamsungUi screen = Robolectric.buildActivity(SamsungUi.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_layout).getVisibility());
        screen.findViewById(R.id.close_ad).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ad_layout).getVisibility());

        // A stored value other than the one the help-screen test uses also counts as bought.
        PreferenceHelper.getPrefs(screen).edit().putString("purchased", "remove_ads").commit();
        // A new screen, since the Samsung screen was created before the purchase was stored.
        VizioUi bought = Robolectric.buildActivity(VizioUi.class).setup().get();
        assertEquals(View.GONE, bought.findViewById(R.id.ad_layout).getVisibility());
    }
}
