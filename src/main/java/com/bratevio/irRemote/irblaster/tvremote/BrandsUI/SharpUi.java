/*
 * Drives a remote-control screen that sends infrared codes written in Pronto hex form. onCreate
 * inflates the layout and shows or hides an ad banner depending on a stored purchase value. It
 * then parses each fixed code string once into an IrPattern and binds it to one button's click
 * listener. A click goes through sendIrPattern, which vibrates and then hands the stored frequency
 * and durations to the ConsumerIrManager. irManager and vibrator are set in onCreate before any
 * listener exists, and onDestroy releases the ad handler and the media player created there.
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

import prefs.PreferenceHelper;

import vibration.VibrationUtil;

/**
 * Each instance owns its own IR, vibration, audio and ad objects, all obtained in onCreate;
 * sendIrPattern and onDestroy read them from these public fields rather than taking them as
 * arguments.
 */
public class SharpUi extends BaseActivity {

    /**
     * Used only for the error log when transmission throws; the debug lines in sendIrPattern log
     * under their own tag "Remote".
     */
    public final String logTag = "Toshiba_Remote_Activity";

    /**
     * Assigned in onCreate; sendIrPattern calls transmit on it inside a try block, so any failure
     * there, including a NullPointerException if it is null, is logged instead of ending the click
     * handler with an exception.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public MediaPlayer beepPlayer;

    /**
     * Created in onCreate before the purchase check, so it exists whether or not a banner is
     * shown, and onDestroy can call destroyAd on it without a null check.
     */
    public MultiHandler adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class sets up first; setContentView comes next so that every findViewById below
        // searches activity_sharp_ui, otherwise they would return null and the setOnClickListener
        // calls would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharp_ui);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // MediaPlayer.create returns null if the resource cannot be prepared. beepPlayer is never
        // played in this class; onDestroy releases it.
        beepPlayer = MediaPlayer.create(this, R.raw.beep);

        FrameLayout bannerContainer = findViewById(R.id.adView_container);
        // The handler is created unconditionally; it loads the collapsible banner below only for
        // users without a purchase and is torn down in onDestroy.
        adManager = new MultiHandler(24);

        // Only a missing value (null) counts as not purchased; any stored string, whatever its
        // content, takes the else branch and hides the ad area.
        if (PreferenceHelper.getPrefs(this)
                .getString("purchased", null) == null) {
                    adManager.loadCollapsibleBanner(bannerContainer, this);
        } else {
            // On this path no banner is ever loaded, so hiding the layout is the only ad work
            // done.
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }

        // The close listener is attached in both branches, including when the ad area has already
        // been hidden.
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(21, this));

        // Every code string is parsed right here during onCreate, so a malformed one throws out of
        // onCreate rather than at click time; each button gets its own IrPattern, since patterns
        // are not cached or shared between buttons.
        findViewById(R.id.tvpower).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 06c8 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 06c8")));
        findViewById(R.id.tvchnext).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 064d 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 064d")));
        findViewById(R.id.tv_up).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 064d 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 064d")));
        findViewById(R.id.tvchprev).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 06f0 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 06f0")));
        findViewById(R.id.tv_bottom).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 06f0 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 06f0")));
        findViewById(R.id.tvleft).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0650 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0650")));
        findViewById(R.id.tvright).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 06ed 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 06ed")));
        findViewById(R.id.tvok).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0080 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0626 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0715 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0715 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0628 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0628 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0715 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0628 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 04c2")));
        findViewById(R.id.txt_ok).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0080 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0626 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0715 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0715 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0628 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0628 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0715 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0628 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 04c2")));
        findViewById(R.id.sbvoldown).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 06c8 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 06c8")));
        findViewById(R.id.sbvolup).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 06f0 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 06f0")));
        findViewById(R.id.menu_img).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0080 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0625 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0625 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0719 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0625 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0719 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0719 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0719 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 03d1")));
        findViewById(R.id.mute_img).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 06a1 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 06a1")));
        // A view keeps only its last click listener, so this pattern replaces the one given to
        // tv_up earlier in this method, and clicks on tv_up send this one.
        findViewById(R.id.tv_up).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0678 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0678")));
        // Likewise this replaces the listener set on tv_bottom earlier in this method, so only
        // this pattern is sent for that button.
        findViewById(R.id.tv_bottom).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0000 0020 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 06c8 000b 000a 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 06c8")));
        // This code's header differs from the others (frequency word 006c and a nonzero third
        // word), but parseIrPattern drops the first, third and fourth words unchecked; 108 gives
        // 38380 Hz, and dutyCycle still truncates to 26, so durations scale exactly as for 006d.
        findViewById(R.id.home_img).setOnClickListener(transmitOnClick(parseIrPattern("0000 006c 0022 0002 0157 00ac 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0041 0014 0014 0014 0041 0014 05f8 0157 0057 0014 0e5b")));
        // The digit codes also carry a nonzero third word (0001); it is discarded like the others
        // without being checked, so every word after the fourth becomes a duration.
        findViewById(R.id.button1).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button2).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button3).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button4).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button5).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button6).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button7).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button8).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button9).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
        findViewById(R.id.button0).setOnClickListener(transmitOnClick(parseIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
    }

    // The pattern is parsed once, up front; each click only transmits it
    private View.OnClickListener transmitOnClick(IrPattern irPattern) {
        // The lambda captures the already parsed IrPattern, so repeated clicks on one button
        // always send the same frequency and durations without parsing again.
        return v -> sendIrPattern(irPattern);
    }

    /**
     * Expects words separated by single spaces: a double space yields an empty word that makes
     * Integer.parseInt throw NumberFormatException, and fewer than four words makes remove(0)
     * throw IndexOutOfBoundsException. The counts in the third and fourth words are never compared
     * with the words left, so the durations array simply has the word count minus four entries.
     */
    public final IrPattern parseIrPattern(String irPattern) {
        // Split the Pronto code into its hex words
        ArrayList<String> pattern = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
        // Remove the first element "0000" (we don't need it)
        pattern.remove(0);
        // The second element specifies the carrier frequency
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // Remove the third element (we don't need it)
        pattern.remove(0);
        // The fourth element specifies the number of pulses
        pattern.remove(0);

        // Convert the frequency to Hz
        frequency = (int) (1000000 / (0.241246 * frequency));

        // Length of one carrier cycle in microseconds
        int dutyCycle = 1000000 / frequency;
        // Convert the pattern to an array of durations
        int[] durations = new int[pattern.size()];
        // Example with the 006d frequency word used by most buttons here: 109 gives 1000000 /
        // (0.241246 * 109) = 38028 after the int cast, then dutyCycle = 1000000 / 38028 = 26, so a
        // word 000a becomes 260 and 001e becomes 780 microseconds.
        for (int i = 0; i < pattern.size(); i++) {
            // dutyCycle is already truncated by integer division (26 rather than about 26.3 at
            // 38028 Hz), and each word is multiplied by that whole number; even ffff times 26
            // stays well inside int range. A frequency word of 0000 divides by 0.0, the cast
            // yields Integer.MAX_VALUE, dutyCycle becomes 0 and every duration is 0.
            durations[i] = dutyCycle * Integer.parseInt(pattern.get(i), 16);
        }
        // The IrPattern is built with the activity as context plus the truncated frequency and the
        // durations; sendIrPattern later reads frequency and pattern back from it.
        return new IrPattern(this, frequency, durations);
    }

    /**
     * Vibration runs first and outside the try block, so feedback happens even when the
     * transmission then fails, while an exception from the vibrator itself is not caught here.
     */
    public final void sendIrPattern(IrPattern irPattern) {
        // The VibrationEffect overload of vibrate exists only from API 26 (O), so older versions
        // take the plain millisecond overload below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                    VibrationUtil.createEffect()
            );
        } else{
            // On versions before O, a fixed 150 millisecond vibration.
            vibrator.vibrate(150);
        }
        // Both the logging and the transmit sit in the try, so the casts below are covered too: if
        // the pattern field does not hold an int array, the ClassCastException is caught and
        // logged like any other failure.
        try {
            Log.d("Remote","frequency: " + irPattern.frequency);
            Log.d("Remote","pattern: " + Arrays.toString((int[]) irPattern.pattern));
            // transmit takes the carrier frequency in hertz and alternating on/off durations in
            // microseconds, which is the form parseIrPattern built.
            irManager.transmit(irPattern.frequency, (int[]) irPattern.pattern);
        } catch (Exception e) {
            // The failure is only written to the log; the user gets no other sign that nothing was
            // sent.
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * Runs after every button is bound; the cleanup below mirrors the two resources onCreate
     * allocated.
     */
    @Override public final void onDestroy() {
        super.onDestroy();
        // destroyAd is called whether or not a banner was loaded, since adManager is created on
        // both purchase paths.
        adManager.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (beepPlayer != null) {
            // Frees the player created in onCreate; nothing in this class touches beepPlayer after
            // this call.
            beepPlayer.release();
        }
    }
}
