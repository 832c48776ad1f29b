/*
 * An Android activity that shows a TV remote layout and sends infrared codes that are written as
 * strings of space-separated hex words. onCreate gets the IR and vibrator services and loads a
 * beep sound. It shows a banner unless a purchase preference is stored. It then turns each
 * button's code string into an IrPattern with buildIrPattern and hands that pattern, with the
 * activity, to the button's UnifiedButtonListener. sendIrPattern vibrates and passes a pattern's
 * frequency and durations to ConsumerIrManager, using fields set in onCreate. onDestroy frees the
 * ad and the media player.
 */
package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.hardware.ConsumerIrManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bratevio.irRemote.irblaster.tvremote.R;

import ir.IrPattern;

import app.adapter.BaseActivity;
import app.adapter.CloseAdListener;
import app.adapter.MultiHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.PreferenceHelper;

import vibration.VibrationUtil;

/**
 * onCreate and onDestroy are final, so a subclass cannot replace this setup or teardown.
 */
public class ToshibaUi extends BaseActivity {
    /**
     * Used only for the error log in sendIrPattern; the debug lines there log under the tag
     * "Remote".
     */
    public final String logTag = "Toshiba_Remote_Activity";

    /**
     * Created in onCreate and released in onDestroy; it stays null if the sound cannot be loaded,
     * which is why onDestroy checks it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set in onCreate and used by sendIrPattern, which therefore must not run before onCreate.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;

    /**
     * Always created in onCreate, even for purchased users, so onDestroy can call destroyAd
     * without a null check.
     */
    public MultiHandler adHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return
        // nothing to attach listeners to.
        setContentView(R.layout.activity_toshiba_ui);

        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        this.vibrator = vibrator;
        this.mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adView_container);
        this.adHandler = new MultiHandler(24);
        // Only a missing "purchased" entry loads the banner; any stored string hides the whole ad
        // layout instead.
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            this.adHandler.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        // The close control gets its listener whether or not the banner was loaded.
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(23, this));

        // each button transmits its Pronto IR code when clicked
        findViewById(R.id.tvpower).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C")));

        // The leading space in this string is harmless because buildIrPattern trims before
        // splitting.
        findViewById(R.id.tvchnext).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern(" 0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));

        findViewById(R.id.tv_up).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern(" 0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.tvchprev).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));

        findViewById(R.id.tv_bottom).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));

        findViewById(R.id.tvleft).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));
        // This code's frequency word is 006d (109), not 006c (108). buildIrPattern gives it a
        // frequencyDelta of 38028 instead of 38380, yet the same 26 multiplier per duration unit.
        findViewById(R.id.tvright).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f6 0157 0057 0014 0e55")));
        findViewById(R.id.tvok).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.txt_ok).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.sbvoldown).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.sbvolup).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.menu_img).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.mute_img).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.tv_up).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.tv_bottom).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 05f8 0157 0057 0014 0e5b")));
        findViewById(R.id.home_img).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 05f8 0157 0057 0014 0e5b")));

        // The digit codes are shorter, and their two count words, 0001 and 0011, add up to 18
        // pairs. buildIrPattern ignores the counts and sends all 36 duration words as the pattern,
        // in order.
        findViewById(R.id.button1).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button2).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button3).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button4).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button5).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button6).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button7).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button8).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button9).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button0).setOnClickListener(new UnifiedButtonListener(this, 17, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

    }
    /**
     * Parses a code string: it skips the first word, reads the second as the frequency, skips the
     * two count words and turns every remaining hex word into a duration. A string with fewer than
     * four words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException. Because this runs in onCreate, a bad string fails when the screen
     * opens, not on a click.
     */
    public final IrPattern buildIrPattern(String irCode) {
        // The split is on single spaces, so a double space yields an empty word that parseInt
        // rejects.
        String[] parts = irCode.trim().split(" ");
        // convert part to list and remove first element
        List<String> list = new ArrayList<String>(Arrays.asList(parts));
        // The first word is dropped without being checked.
        list.remove(0);

        // get frequency
        int frequency = 0;
        // The word is read as hex, in either letter case: "006C" and "006c" both give 108.
        frequency = Integer.parseInt(list.remove(0), 16);

        // number of starting pairs, ignore
        list.remove(0);
        // number of repeat pairs, ignore
        list.remove(0);

        // For 108: 108 * 0.241246 = 26.054568, and 1000000 / 26.054568 ≈ 38380.99, which the int
        // cast truncates to 38380.
        int frequencyDelta = (int) (1000000 / (frequency * 0.241246));
        // Integer division truncates: 1000000 / 38380 = 26 (26 * 38380 = 997880), so every
        // duration unit becomes 26.
        int frequencyDelay = (1000000 / frequencyDelta);
        // The pattern has one entry per remaining word, so burst pairs keep their on/off
        // alternation.
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            int item = Integer.parseInt(list.get(i), 16);
            // With a multiplier of 26, 0x0014 (20) becomes 520, 0x0041 (65) becomes 1690 and
            // 0x015B (347) becomes 9022.
            int delay = item * frequencyDelay;
            pattern[i] = delay;
        }
        // The activity, the computed frequencyDelta and the duration array go to the IrPattern
        // constructor.
        return new IrPattern(this, frequencyDelta, pattern);
    }
    /**
     * Vibrates first, outside the try block, so feedback happens even if the transmission then
     * fails.
     */
    public final void sendIrPattern(IrPattern p) {
        // API 26 and newer use the shared pattern from VibrationUtil; older versions fall back to
        // a single 150 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.getPattern());
        } else {
            vibrator.vibrate(150);
        }

        // Any exception from logging, the int[] casts or transmit is caught here, so a failed send
        // does not crash the activity.
        try {
            Log.d("Remote", "frequency: " + (p.frequency));
            Log.d("Remote", "pattern: " + Arrays.toString((int[]) p.pattern));
            // ConsumerIrManager.transmit takes a carrier frequency in hertz and alternating on/off
            // durations in microseconds.
            irManager.transmit(p.frequency, (int[]) p.pattern);
        } catch (Exception e) {
            // Failures are only logged under logTag; the user gets no other signal beyond the
            // vibration already given.
            Log.e(logTag, e.getMessage());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad is released on every destroy, including for purchased users whose banner was
        // never loaded.
        this.adHandler.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }
}
