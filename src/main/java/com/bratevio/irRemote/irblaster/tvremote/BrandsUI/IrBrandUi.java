package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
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
 * What the Haier, Hitachi, JVC, Roku, Samsung, Sony and Vizio IR remote screens share: each key sends its
 * code through ConsumerIrManager after a vibration, with a banner unless a purchase is recorded.
 */
public abstract class IrBrandUi extends BaseActivity {
    /**
     * Tag for the log line written when a transmit fails.
     */
    public final String logTag;
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public MultiHandler adManager;

    protected IrBrandUi(String logTag) {
        this.logTag = logTag;
    }

    // Shows the remote's layout, its banner (hidden once a purchase is recorded) and the close-ad button.
    public final void showRemote(int layout, int closeAdKind) {
        setContentView(layout);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        FrameLayout adContainer = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);
        // Any non-null "purchased" value hides the banner.
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            adManager.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(closeAdKind, this));
    }

    // Pronto hex: format word, carrier code, the two sequence lengths (both sequences are sent
    // once, back to back), then on/off durations in carrier periods.
    public final IrPattern parsePattern(String input) {
        // Words must be separated by single spaces. Fewer than four header words throws
        // IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(input.split(" ")));
        words.remove(0);
        int carrierCode = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // Example: carrier word 006D = 109 gives 1000000 / (109 × 0.241246) ≈ 38029 Hz, so period
        // = 1000000 / 38029 = 26 µs.
        int frequency = (int) (1000000 / (carrierCode * 0.241246));
        int period = 1000000 / frequency;
        int[] pattern = new int[words.size()];
        for (int i = 0; i < pattern.length; i++) {
            // Each duration in µs is the count times the whole-µs period. For example, 0156 = 342
            // gives 342 × 26 = 8892.
            pattern[i] = Integer.parseInt(words.get(i), 16) * period;
        }
        return new IrPattern(this, frequency, pattern);
    }

    public final void transmitPattern(IrPattern irPattern) {
        // VibrationEffect needs API 26 (O); older devices get a plain 150 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.createEffect());
        } else {
            vibrator.vibrate(150);
        }
        // A failed transmit is only logged, so the key press still vibrates.
        try {
            Log.d("Remote", "frequency: " + irPattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(irPattern.pattern));
            irManager.transmit(irPattern.frequency, irPattern.pattern);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adManager is created in showRemote, which must have run before the screen is destroyed.
        adManager.destroyAd();
    }
}
