/*
 * Builds a remote-control screen that turns each on-screen button into an infrared transmission.
 * onCreate inflates the layout, gets the infrared and vibration services, creates a beep player,
 * and uses a stored preference to decide whether to show an ad banner. It then gives every button
 * a listener built from a Pronto hex string. parsePattern converts each string into a carrier
 * frequency and a list of microsecond durations inside an IrPattern, and this happens once per
 * button while the screen is created. transmitPattern vibrates the phone and sends a pattern
 * through ConsumerIrManager, and onDestroy frees the ad and the beep player.
 */
package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.content.Context;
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

public class PioneerUi extends BaseActivity {

    /**
     * Set in onCreate and used only inside the try block of transmitPattern, so any exception from
     * it, including one from a null manager, is logged there rather than thrown to the caller.
     */
    public ConsumerIrManager consumerIrManager;
    /**
     * Used before the try block in transmitPattern, so an exception from the vibrate calls is not
     * caught there.
     */
    public Vibrator vibrator;
    public MediaPlayer mediaPlayer;
    /**
     * Assigned in onCreate before the purchase check, so it is non-null in onDestroy whichever ad
     * branch ran.
     */
    public MultiHandler adManager;
    public final String logTag = "Samsung_Remote_Activity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pioneer_ui);

        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);

        FrameLayout adContainer = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);

        // The preference is read with a null default, so null means no purchase value is stored
        // and the collapsible banner is loaded into adContainer; any stored string hides the whole
        // ad_layout instead.
        if (PreferenceHelper.getInstance(this).getString("purchased",
                null) == null) {
            adManager.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        // The close button gets its listener in both branches, whether or not a purchase is
        // recorded.
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(17,this));

        // Each pattern is parsed here, while the listener is built, so a malformed hex string
        // throws during onCreate and stops the screen from opening instead of failing on the first
        // tap.
        findViewById(R.id.tvpower).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.tvchnext).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern(
                "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.tv_up).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern(
                "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.tvchprev).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern(
                "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.tv_bottom).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern(
                "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.tvleft).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern(
                "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb")));

        findViewById(R.id.tvright).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern(
                "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb")));

        findViewById(R.id.tvok).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern("0000 006D 0000 0022 00AC 00AC 0017 003E 0017 003E 0017 003E 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003E 0017 003E 0017 003E 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003E 0017 0013 0017 003E 0017 003E 0017 0013 0017 003E 0017 003E 0017 003E 0017 0013 0017 003E 0017 0013 0017 0013 0017 003E 0017 0746")));

        // Uses the same string as tvok, so the two views send the same pattern.
        findViewById(R.id.txt_ok).setOnClickListener(
            new UnifiedButtonListener(this, 11, parsePattern("0000 006D 0000 0022 00AC 00AC 0017 003E 0017 003E 0017 003E 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003E 0017 003E 0017 003E 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003E 0017 0013 0017 003E 0017 003E 0017 0013 0017 003E 0017 003E 0017 003E 0017 0013 0017 003E 0017 0013 0017 0013 0017 003E 0017 0746")));

        findViewById(R.id.sbvoldown).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.sbvolup).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb")));

        findViewById(R.id.menu_img).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb")));

        findViewById(R.id.mute_img).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb")));

        findViewById(R.id.tv_up).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb")));

        findViewById(R.id.tv_bottom).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb")));

        findViewById(R.id.home_img).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006D 0000 0022 00ac 00ac 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 071c")));

        // Unlike the earlier strings, these have a nonzero first burst count; parsePattern
        // discards both counts, so every word after the header is sent as one continuous sequence.
        findViewById(R.id.button1).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button2).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button3).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button4).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button5).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button6).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button7).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button8).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button9).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button0).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.indexbutton).setOnClickListener(new UnifiedButtonListener(this, 11, parsePattern(
            "0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 03bb")));

    }

    // Converts a Pronto hex code into a carrier frequency and a list of durations
    public final IrPattern parsePattern(String patternHex) {
        // Copies into an ArrayList because the list from Arrays.asList has a fixed size and its
        // remove would throw. The split is on single spaces, so two spaces in a row leave an empty
        // token that parseInt rejects.
        List<String> code = new ArrayList<>(Arrays.asList(patternHex.split(" ")));
        // Drops the leading format word without checking its value; with fewer than four words,
        // one of the removes below throws IndexOutOfBoundsException.
        code.remove(0);

        // The frequency word is read as hex, for example 006D gives 109.
        int frequency = Integer.parseInt(code.remove(0), 16);
        code.remove(0); // first burst count
        code.remove(0); // second burst count

        // Turns the frequency word into hertz: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 is
        // about 38028.9, which the cast truncates to 38028. A zero word divides by 0.0, which
        // gives infinity, and the cast turns that into Integer.MAX_VALUE.
        int frequencyHz = (int) (1000000 / (frequency * 0.241246));
        // Integer division gives whole microseconds per carrier cycle: 1000000 / 38028 = 26,
        // dropping the .296 remainder, so every duration below is a multiple of this truncated
        // value. In the Integer.MAX_VALUE case this is 0 and every duration becomes zero.
        int pauseLength = 1000000 / frequencyHz;

        int[] codeArray = new int[code.size()];
        for (int i = 0; i < code.size(); i++) {
            // Each remaining word counts carrier cycles and becomes microseconds, for example
            // 0x0016 = 22 becomes 22 * 26 = 572. The order is kept, so the array alternates on and
            // off times as ConsumerIrManager.transmit reads them.
            codeArray[i] = Integer.parseInt(code.get(i), 16) * pauseLength;
        }

        // The activity is passed as the first argument, together with the frequency in hertz and
        // the durations in microseconds.
        return new IrPattern(this, frequencyHz, codeArray);
    }


    /**
     * Vibrates and transmits the given IR pattern.
     * @param irPattern The pattern to transmit.
     */
    public final void transmitPattern(IrPattern irPattern) {
        // VibrationEffect exists only from API 26 (O), so older devices fall back to the plain
        // vibrate call of 150 milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.createEffect());
        } else {
            vibrator.vibrate(150L);
        }
        // The vibration runs before and outside this try, so the user feels the tap even when
        // transmission fails; only the logging and the transmit call have their exceptions caught.
        try {
            Log.d("Remote", "frequency: " + irPattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString((int[]) irPattern.pattern));
            // transmit takes the carrier in hertz and the on/off durations in microseconds, the
            // form parsePattern produces. The casts need pattern to hold an int[] at runtime;
            // otherwise the ClassCastException is caught below.
            consumerIrManager.transmit(irPattern.frequency, (int[]) irPattern.pattern);
        } catch (Exception e) {
            // The failure is logged under logTag and swallowed, so the caller gets no sign that
            // nothing was sent.
            Log.e(logTag, e.getMessage());
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Called whether or not a banner was loaded, because adManager is always assigned in
        // onCreate.
        adManager.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
