/*
 * Turns hex-word infrared code strings into transmit-ready patterns and binds them to the buttons
 * of a remote-control screen. onCreate sets up the IR, vibration and sound services and the ad
 * area. It then calls parsePattern for each button string and hands the result to transmitOnClick,
 * so parsing runs only while the screen is created and clicks reuse the stored pattern. A click
 * reaches transmitPattern, which vibrates and then sends the pattern through the ConsumerIrManager
 * kept in a field. onDestroy frees the ad handler and the media player that onCreate made.
 */
package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.content.Context;
import android.content.SharedPreferences;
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

import prefs.PreferenceHelper;

import vibration.VibrationUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fields are filled in onCreate and read by click handlers and onDestroy, so they are null until
 * onCreate has run.
 */
public class RcaUi extends BaseActivity {
    public final String logTag = "Haire_Remote_Activity";
    /**
     * Looked up once in onCreate; every send in transmitPattern goes through this instance.
     */
    public ConsumerIrManager irManager;
    public MediaPlayer beepPlayer;
    public MultiHandler adManager;
    public Vibrator vibrator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rca_ui);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        beepPlayer = MediaPlayer.create(this, R.raw.beep);
        FrameLayout adContainer = findViewById(R.id.adView_container);
        // The same handler object loads the banner below and has its ad destroyed in onDestroy.
        adManager = new MultiHandler(24);
        SharedPreferences prefs = PreferenceHelper.getPrefs(this);  //getting shared preference instance
        // A null default means no purchase value was stored, which loads the banner; any stored
        // value hides the whole ad layout instead.
        String purchasedProduct = prefs.getString("purchased", null);
        if (purchasedProduct == null) {
            adManager.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        // The close button gets its listener whether or not ads are shown.
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(18, this));

        // Each string is parsed here, at creation, not on click, so a malformed string throws from
        // parsePattern and fails onCreate. The listener keeps the parsed IrPattern and resends the
        // same array on every click.
        findViewById(R.id.tvpower).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 01e9")));
        findViewById(R.id.tvchnext).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 01e7")));
        findViewById(R.id.tv_up).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 01e7")));
        findViewById(R.id.tvchprev).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 01e6")));
        findViewById(R.id.tv_bottom).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 01e6")));
        findViewById(R.id.tvleft).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01ec")));
        findViewById(R.id.tvright).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01e4")));
        findViewById(R.id.tvok).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 01e3")));
        findViewById(R.id.txt_ok).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 01e3")));
        findViewById(R.id.sbvoldown).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 01dd")));
        findViewById(R.id.sbvolup).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d8")));
        findViewById(R.id.menu_img).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e0")));
        findViewById(R.id.mute_img).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 01da")));
        findViewById(R.id.tv_up).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01ed")));
        findViewById(R.id.tv_bottom).setOnClickListener(transmitOnClick(parsePattern("0000 0048 0000 001a 00e3 00e1 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e5")));
        // From here the strings carry a different second word. parsePattern derives frequency and
        // period from that word separately for each string, so strings with different values can
        // sit side by side.
        findViewById(R.id.home_img).setOnClickListener(transmitOnClick(parsePattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F")));
        findViewById(R.id.button1).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button2).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button3).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button4).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button5).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button6).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button7).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button8).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button9).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button0).setOnClickListener(transmitOnClick(parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        
    }

    // Listener that sends the already parsed pattern on each click
    private View.OnClickListener transmitOnClick(IrPattern irPattern) {
        // The clicked view is ignored; only the captured pattern matters.
        return cView -> transmitPattern(irPattern);
    }

    /**
     * Splits on single spaces, drops the first word, reads the second as a base-16 carrier word,
     * drops the next two, and treats every remaining word as a hex count of carrier periods. The
     * result is a frequency in hertz and durations in microseconds.
     */
    public final IrPattern parsePattern(String patternString) {
        ArrayList<String> pattern = new ArrayList<>(Arrays.asList(patternString.split(" ")));
        pattern.remove(0); // <format>
        // A non-hex word throws NumberFormatException. A string with fewer than four words makes
        // remove throw IndexOutOfBoundsException.
        int carrierCode = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0); // <seq1>
        pattern.remove(0); // <seq2>
        // Example: carrier word 0064 is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
        // 41451.8, which the int cast truncates to 41451. A carrier word of 0 gives an infinite
        // quotient, which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrierCode * 0.241246));
        // Integer division truncates: 1000000 / 41451 = 24, where the true value is about 24.12.
        // Every duration below is a whole multiple of this rounded period.
        int period = 1000000 / frequency;

        int[] parsedPattern = new int[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            // Each word becomes microseconds, so word 000a (10) at period 24 gives 240. Word order
            // is kept because transmit reads the array as alternating on and off durations,
            // starting with on.
            parsedPattern[i] = Integer.parseInt((String) pattern.get(i), 16) * period;
        }
        // Frequency and durations travel together; transmitPattern reads both fields back for the
        // send.
        return new IrPattern(this, frequency, parsedPattern);
    }

    /**
     * Vibration comes before the send, so the user gets feedback even when the send then fails.
     */
    public final void transmitPattern(IrPattern irPattern) {
        // VibrationEffect needs API 26; older versions fall back to the 150 ms duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.createVibrationEffect());
        } else {
            vibrator.vibrate(150);
        }
        // Both values are logged before sending. Any exception from the send is caught and logged,
        // so the click handler returns normally instead of crashing the screen.
        try {
            Log.d("Remote", "frequency: " + irPattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString((int[]) irPattern.pattern));
            irManager.transmit(irPattern.frequency, (int[]) irPattern.pattern);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the ad held by the handler made in onCreate.
        adManager.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (beepPlayer != null) {
            beepPlayer.release();
        }
    }
}
