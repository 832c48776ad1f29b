package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c_2;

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
 * The Roku IR remote screen: each key sends its Roku code through ConsumerIrManager after a
 * vibration, with a banner unless a purchase is recorded.
 */
public class RokuUi extends BaseActivity {
    public final String logTag = "Roku_Remote_Activity";
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public MultiHandler adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roku_ui);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        FrameLayout adContainer = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            adManager.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(19, this));

        // NEC protocol, device 234.199 (0xEA 0xC7, the public Roku TV code list), one full frame: {38k,564}<1,-1|1,-3>(16,-8,D:8,S:8,F:8,~F:8,1,^108m)
        findViewById(R.id.tvpower).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tvchnext).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tvchprev).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tv_up).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tv_bottom).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tvleft).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tvright).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.tvok).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.txt_ok).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.sbvoldown).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.sbvolup).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.menu_img).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05AD")));
        findViewById(R.id.mute_img).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 05AD")));
        findViewById(R.id.home_img).setOnClickListener(new c_2(this, 13, parsePattern("0000 006D 0022 0000 0157 00AC 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05AD")));
        // Roku remotes have no digit keys, so the digit buttons send nothing here.
    }

    // Pronto hex: format word, carrier code, the two sequence lengths (both sequences are sent
    // once, back to back), then on/off durations in carrier periods.
    public final IrPattern parsePattern(String input) {
        ArrayList<String> words = new ArrayList<>(Arrays.asList(input.split(" ")));
        words.remove(0);
        int carrierCode = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        int frequency = (int) (1000000 / (carrierCode * 0.241246));
        int period = 1000000 / frequency;
        int[] pattern = new int[words.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = Integer.parseInt(words.get(i), 16) * period;
        }
        return new IrPattern(this, frequency, pattern);
    }

    public final void transmitPattern(IrPattern irPattern) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.createEffect());
        } else {
            vibrator.vibrate(150);
        }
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
        adManager.destroyAd();
    }
}
