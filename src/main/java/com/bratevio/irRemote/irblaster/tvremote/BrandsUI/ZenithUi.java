/*
 * An activity that turns screen buttons into infrared remote commands. In onCreate it fetches the
 * infrared and vibration services and a beep player, then either attaches a banner ad or hides the
 * ad area, depending on a stored purchase flag. Each button gets a UnifiedButtonListener holding
 * an IrPattern that parseIrCode builds from a Pronto hex string while the activity is being
 * created. sendIrPattern vibrates and transmits a pattern through irManager, so it depends on the
 * service fields that onCreate sets. onDestroy releases the ad handler and the beep player.
 */
package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.PreferenceHelper;

import vibration.VibrationUtil;

public class ZenithUi extends BaseActivity {
    /**
     * Log tag for transmit failures in sendIrPattern; the debug lines there use "Remote" instead.
     */
    public final String tag = "Zenith_Activity";
    /**
     * Set in onCreate and read by sendIrPattern, so transmitting before onCreate has run would
     * fail on a null field.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Kept in a field so onDestroy can release it.
     */
    public MediaPlayer beepPlayer;
    public MultiHandler adsyudh;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenith_ui);
        // The system services are fetched before any listener is attached, so every field that
        // sendIrPattern reads is set before a button can be pressed.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        beepPlayer = MediaPlayer.create(this, (R.raw.beep));
        FrameLayout adContainer = findViewById(R.id.adView_container);
        adsyudh = new MultiHandler(24);
        SharedPreferences myPref = PreferenceHelper.getPreferences(this);
        // Only the presence of the key matters: any stored string, even an empty one, counts as
        // purchased and hides the ad layout.
        String userPurchase = myPref.getString("purchased", null);
        if (userPurchase == null) {
            adsyudh.attachBanner(this, adContainer);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }

        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(25, this));
        // The whole code is parsed here, during onCreate, so a malformed string throws while the
        // activity is being created rather than on the first press. parseIrCode drops the two
        // sequence-count words, so the once and repeat sequences are joined into one pattern and
        // sent back to back in a single transmission.
        findViewById(R.id.tvpower).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52")));

        findViewById(R.id.tvchnext).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.tv_up).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.tvchprev).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.tv_bottom).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.tvleft).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.tvright).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.tvok).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.txt_ok).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E4F")));

        findViewById(R.id.sbvoldown).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52")));

        findViewById(R.id.sbvolup).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52")));

        findViewById(R.id.menu_img).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E51")));

        findViewById(R.id.mute_img).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E51")));

        findViewById(R.id.tv_up).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B")));

        findViewById(R.id.tv_bottom).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F")));

        findViewById(R.id.home_img).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D")));

        // These number-key codes use the same time base word 006d as the others, so the same
        // carrier applies. Traced through parseIrCode, 0014 (20) becomes 520 microseconds, 003c
        // (60) becomes 1560 and the final 0379 (889) becomes 23114. Integer.parseInt with radix 16
        // accepts the lowercase hex used here.
        findViewById(R.id.button1).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button2).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button3).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button4).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button5).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button6).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button7).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button8).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button9).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));

        findViewById(R.id.button0).setOnClickListener(new UnifiedButtonListener(this, 19,
                parseIrCode("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379")));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs whether or not the banner was attached in onCreate, because the ad handler is
        // always created.
        adsyudh.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (beepPlayer != null) {
            beepPlayer.release();
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern in microseconds
    public final IrPattern parseIrCode(String rawIrCode) {
        // Arrays.asList returns a fixed-size list, on which remove throws
        // UnsupportedOperationException, so the words are copied into an ArrayList before the
        // header is stripped.
        List<String> irCodes = new ArrayList<>(Arrays.asList(rawIrCode.split(" ")));
        // The first word is discarded without being checked, so a code in another Pronto format
        // would still be parsed as if it were this one.
        irCodes.remove(0);
        int timeBase = Integer.parseInt(irCodes.remove(0), 16);
        // These two words are the pair counts for the once and repeat sequences. They are dropped
        // unread, so the pattern length is simply the number of words left over.
        irCodes.remove(0);
        irCodes.remove(0);
        // Example: time base 006D is 109, and 109 times 0.241246 is about 26.2958, giving
        // 38028.87, which the int cast truncates to 38028 Hz. A time base of zero makes the double
        // division give infinity, which casts to Integer.MAX_VALUE. The next line then yields a
        // time unit of zero, and every duration in the pattern comes out as zero.
        int frequency = (int) (1000000 / ((double) timeBase * 0.241246));
        // Integer division of the already truncated frequency gives whole microseconds per carrier
        // cycle. For 38028 Hz this is 26, not about 26.3.
        int timeUnit = 1000000 / frequency;
        int[] pattern = new int[irCodes.size()];
        for (int i = 0; i < irCodes.size(); i++) {
            // Each word counts carrier cycles, so multiplying by the time unit gives microseconds.
            // For example, 0015 (21) times 26 gives 546 microseconds. The order of the words is
            // kept, so entries alternate between on and off durations, starting with on.
            pattern[i] = Integer.parseInt(irCodes.get(i), 16) * timeUnit;
        }
        return new IrPattern(this, frequency, pattern);
    }

    @SuppressLint("NewApi")
    public final void sendIrPattern(IrPattern irPattern) {
        // The annotation on this method suppresses the API-level lint check for this branch. On
        // Android O and later, a pattern from VibrationUtil is used; older versions fall back to a
        // fixed 150 millisecond pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.getPattern());
        } else {
            vibrator.vibrate(150L);
        }

        try {
            Log.d("Remote", "frequency: " + irPattern.frequency);
            // The pattern field is cast to int[], so if it holds any other type a
            // ClassCastException is thrown here and caught below, and nothing is transmitted.
            Log.d("Remote", "pattern: " + Arrays.toString((int[]) irPattern.pattern));
            irManager.transmit(irPattern.frequency, (int[]) irPattern.pattern);
        } catch (Exception e) {
            // Every exception from logging or transmitting, including a null irManager, is logged
            // with the activity tag and otherwise ignored, so the user gets no sign that sending
            // failed.
            Log.e(tag, e.getMessage());
        }
    }
}
