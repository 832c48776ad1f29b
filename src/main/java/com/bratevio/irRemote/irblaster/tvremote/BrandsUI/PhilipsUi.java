/*
 * Runs a remote-control activity that, at startup, converts 26 hex IR code strings into
 * microsecond timing arrays and gives each one to a button through UnifiedButtonListener. Startup
 * also obtains the IR and vibrator services and either loads a collapsible banner or hides the ad
 * area, based on a saved preference. transmitSignal is the sending step: it vibrates, logs, and
 * passes a prepared IrPattern to ConsumerIrManager, using the services stored by onCreate.
 * onDestroy releases the ad handler and the media player.
 */
package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.hardware.ConsumerIrManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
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
 * All fields are public and assigned in onCreate; savedInstanceState is never read, so each
 * creation rebuilds the patterns from the string table.
 */
public class PhilipsUi extends BaseActivity {

    /**
     * Appears only on the error path of transmitSignal; the debug lines before transmit use a
     * separate fixed tag.
     */
    public final String logTag = "Philips_Activity";
    /**
     * Only touched inside the try block of transmitSignal, so a null value surfaces as a logged
     * exception rather than a crash.
     */
    public ConsumerIrManager irManager;
    /**
     * Called before the try block in transmitSignal, so that method needs onCreate to have
     * assigned it.
     */
    public Vibrator vibrator;
    public MediaPlayer beepPlayer;
    /**
     * Created unconditionally in onCreate so destroyAd in onDestroy has an object to act on
     * whether or not a banner was loaded.
     */
    public MultiHandler adManager;

    /**
     * Converts one code string into an IrPattern. Of the first four tokens only the second is
     * kept, as hex. The first, third and fourth are discarded, so header variants in the table
     * such as 000C 0000, 0000 000C and 000B 0000 produce identical output. Every later token
     * becomes one duration. Non-hex text or fewer than four tokens throws, uncaught.
     */
    public final IrPattern buildIrSignal(String signalData) {
        ArrayList<String> parts = new ArrayList<>(Arrays.asList(signalData.split(" ")));
        parts.remove(0);
        int carrierFreq = Integer.parseInt(parts.remove(0), 16);
        parts.remove(0);
        parts.remove(0);
        // With 0x73 (115): 115 * 0.241246 = 27.743..., and 1000000 / 27.743 truncates to 36044;
        // with 0x6d (109) the result is 38028. The same number becomes the carrier for transmit
        // and the basis of unit.
        int frequency = (int) (1000000 / (carrierFreq * 0.241246));
        // Integer division: 1000000 / 36044 = 27 and 1000000 / 38028 = 26, so every count below is
        // multiplied by one of these.
        int unit = 1000000 / frequency;
        int[] pattern = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            // With unit 27: 0x0010 (16) gives 432, 0x0060 (96) gives 2592 and 0x09b7 (2487) gives
            // 67149. Radix-16 parsing accepts 09b7 and 09B7 alike, so the mixed case in the table
            // is harmless.
            pattern[i] = Integer.parseInt(parts.get(i), 16) * unit;
        }
        // pattern is stored as int[]; transmitSignal casts it back to int[] before sending.
        return new IrPattern(this, frequency, pattern);
    }

    // Helper for transmission
    public final void transmitSignal(IrPattern irPattern) {
        // Feedback happens before the send and outside the try, so it is given even when
        // transmission fails. API 26 and above uses the VibrationUtil effect; older devices get a
        // plain 150 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.createEffect());
        } else {
            vibrator.vibrate(150L);
        }
        try {
            android.util.Log.d("Remote", "frequency: " + irPattern.frequency);
            android.util.Log.d("Remote", "pattern: " + Arrays.toString((int[]) irPattern.pattern));
            // The platform treats the array as alternating on and off microsecond durations at the
            // given carrier, beginning with on.
            irManager.transmit(irPattern.frequency, (int[]) irPattern.pattern);
        } catch (Exception e) {
            // The exception is logged and swallowed, so a failed press produces no visible error.
            android.util.Log.e(logTag, e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philips_ui);
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        beepPlayer = MediaPlayer.create(this, R.raw.beep);
        FrameLayout adContainerView = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);
        // Hiding depends solely on whether the key holds any value at all; a missing key yields
        // null and keeps ads on.
        String removeAdsStatus = PreferenceHelper.getPreferences(this).getString("purchased", null);
        if (removeAdsStatus == null) {
            // Show ads when ad removal has not been purchased
            adManager.loadCollapsibleBanner(adContainerView, PhilipsUi.this);
        } else {
            // Ads removed by purchase: hide the ad area
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }

        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(16, this));
        // Define signal patterns
        String[] signals = {
                "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 09B7",
                "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7",
                "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7",
                "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09b7",
                "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09b7",
                "0000 0073 000B 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09b7",
                "0000 0073 000B 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09b7",
                "0000 0073 000C 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09b7",
                "0000 0073 000C 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09b7",
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7",
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7",
                "0000 0073 000B 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09b7",
                "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 09b7",
                "0000 0073 000C 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7",
                "0000 0073 000C 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7",
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0BDD",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379",
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"
        };
        // The ids corresponding to each button — order corresponds to above list
        int[] ids = {
                R.id.tvpower, R.id.tvchnext, R.id.tv_up, R.id.tvchprev, R.id.tv_bottom,
                R.id.tvleft, R.id.tvright, R.id.tvok, R.id.txt_ok, R.id.sbvoldown, R.id.sbvolup,
                R.id.menu_img, R.id.mute_img, R.id.tv_up, R.id.tv_bottom, R.id.home_img,
                R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button0
        };
        // Attach a transmit listener to each button; later entries for the same id replace earlier ones
        for (int i = 0; i < ids.length; i++) {
            // All 26 patterns are built eagerly, so a bad string makes onCreate throw before any
            // button works. The bound is ids.length, so signals must have at least as many
            // entries.
            IrPattern irPattern = buildIrSignal(signals[i]);
            // findViewById returns null for an id missing from the inflated layout, and the next
            // line would then throw, so ids must match that layout.
            View v = findViewById(ids[i]);
            // tv_up and tv_bottom are each listed twice; their final listeners hold signals[13]
            // and signals[14], and the patterns built for indices 2 and 4 are discarded.
            v.setOnClickListener(new UnifiedButtonListener(this, 10, irPattern));
        }
    }

    @Override
    public final void onDestroy() {
        // Parent teardown runs first, then the banner, then the player.
        super.onDestroy();
        adManager.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (beepPlayer != null) {
            beepPlayer.release();
        }
    }
}
