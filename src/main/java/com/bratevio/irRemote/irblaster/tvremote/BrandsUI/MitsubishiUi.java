/*
 * Builds a TV remote screen whose buttons each send one fixed infrared code through the device's
 * consumer IR emitter. In onCreate, each listener parses its own Pronto hex string into an
 * IrPattern of carrier frequency and microsecond durations. That parsing runs once, while the
 * listener is built, not on every click. A click goes to transmitPattern, which vibrates and then
 * hands the stored frequency and durations to ConsumerIrManager. A banner ad is loaded unless a
 * purchase flag is stored in preferences, and the ad and media player are released in onDestroy.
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

import java.util.ArrayList;
import java.util.Arrays;

import prefs.PreferenceHelper;

import vibration.VibrationUtil;

public class MitsubishiUi extends BaseActivity {

    /**
     * Set in onCreate and used by every transmitPattern call. It may be null on hardware without
     * an IR emitter, in which case the resulting exception is caught inside transmitPattern's try
     * block.
     */
    public ConsumerIrManager irManager;
    /**
     * Tag for the error log written when transmission throws; the debug lines in transmitPattern
     * use a separate "Remote" tag.
     */
    public final String logTag = "Mitsubishi_Remote_Activity";
    public Vibrator vibrator;
    public MediaPlayer mediaPlayer;
    /**
     * Created in onCreate before the purchase check, so it exists whichever ad branch runs, and
     * onDestroy can call destroyAd on it without a null check.
     */
    public MultiHandler adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mitsubishi_ui);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Created here and released in onDestroy; nothing else in this class reads it.
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);

        FrameLayout adContainer = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);

        SharedPreferences prefs = PreferenceHelper.getPrefs(this);

        // Any stored "purchased" value, whatever its content, counts as purchased: only an absent
        // key loads the collapsible banner, otherwise the whole ad layout is hidden.
        if (prefs.getString("purchased", null) == null) {
            adManager.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }

        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(14, MitsubishiUi.this));
        findViewById(R.id.tvpower).setOnClickListener(new View.OnClickListener() {
            // The field initializer runs when this anonymous listener is constructed, so the
            // string is parsed during onCreate. A malformed hex word would throw
            // NumberFormatException there rather than on click.
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        // When setOnClickListener is called again on the same view id further down, the later
        // listener replaces this one.
        findViewById(R.id.tvchnext).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tv_up).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tvchprev).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tv_bottom).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tvleft).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tvright).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tvok).setOnClickListener(new View.OnClickListener() {
            // The tvok and txt_ok views are given identical strings, so both send the same code.
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.sbvoldown).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.sbvolup).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });

        findViewById(R.id.menu_img).setOnClickListener(new View.OnClickListener() {
            // Upper-case hex digits parse the same as lower-case ones, because Integer.parseInt
            // with radix 16 accepts both.
            final IrPattern irPattern = parsePattern("0000 007E 0000 0011 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 033C");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.mute_img).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tv_up).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.tv_bottom).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 03a8");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.home_img).setOnClickListener(new View.OnClickListener() {
            // This string has more words than the others, and parsePattern turns every word after
            // the four header words into a duration, so the whole sequence goes out in a single
            // transmit call.
            final IrPattern irPattern = parsePattern("0000 007D 0000 0022 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 0047 0009 0047 0009 0047 0009 001E 0009 02E1 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 0047 0009 0047 0009 0047 0009 001E 0009 26D2");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            // The digit buttons share one header and one lead burst pair and differ only in the
            // burst words that follow. Each is parsed into its own IrPattern in the same way as
            // the other buttons.
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });
        findViewById(R.id.button0).setOnClickListener(new View.OnClickListener() {
            final IrPattern irPattern = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");

            @Override
            public void onClick(View v) {
                transmitPattern(irPattern);
            }
        });

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases whatever ad loadCollapsibleBanner set up. It is called even when the ad layout
        // was hidden for a purchased user.
        adManager.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    // Parses a Pronto hex code: header words, then burst durations in carrier periods
    public final IrPattern parsePattern(String rawPattern) {
        // Splitting on a single space assumes words are separated by exactly one space. A doubled
        // space would give an empty word, and parseInt would reject it.
        ArrayList<String> values = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));
        // Each remove(0) shifts the list left, so repeated removals at index 0 walk through the
        // header words in order.
        values.remove(0);
        int carrierFrequency = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);

        // The carrier word counts units of 0.241246 microseconds. For example, a word of 100
        // (0x0064) gives 1E06 / 24.1246 = 41451.46, cast to 41451 Hz. A word of zero would divide
        // by zero in floating point, and the cast would then yield Integer.MAX_VALUE.
        int frequency = (int) (1E06 / (carrierFrequency * 0.241246));
        // This is the length of one carrier cycle in whole microseconds. Continuing the example,
        // 1000000 / 41451 = 24, because integer division truncates the .12.
        int oneFrequencyPeriod = 1000000 / frequency;

        int[] pattern = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Each burst word counts carrier cycles, so it is multiplied by the cycle length to
            // get microseconds. In the example, a word of 0x000a = 10 becomes 10 * 24 = 240
            // microseconds. Since the cycle length was already truncated, the error grows with the
            // word's size.
            pattern[i] = Integer.parseInt(values.get(i), 16) * oneFrequencyPeriod;
        }
        // The resulting array alternates on and off durations starting with on, which is the
        // layout ConsumerIrManager.transmit expects. transmitPattern reads back the frequency and
        // pattern fields of this object.
        return new IrPattern(this, frequency, pattern);
    }

    public final void transmitPattern(IrPattern pattern) {
        // VibrationEffect-based vibrate exists only from API 26 (O), so older devices fall back to
        // a plain 150 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.getDefaultEffect());
        } else {
            vibrator.vibrate(150);
        }
        // Vibration happens before this block, so the user gets feedback even when transmission
        // fails.
        try {
            // These debug lines log the exact frequency and microsecond array handed to the
            // emitter, which helps check a code against its parsed timings.
            Log.d("Remote", "frequency: " + pattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(pattern.pattern));
            // The call passes the carrier in hertz and the duration array in microseconds, taken
            // unchanged from the IrPattern built in parsePattern.
            irManager.transmit(pattern.frequency, pattern.pattern);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }
}
