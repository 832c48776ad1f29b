/*
 * Sends infrared remote-control commands: the remote buttons in the layout each have a click
 * listener that holds a fixed hex string, which parsePattern turns into a carrier frequency and an
 * array of on/off durations in microseconds, and transmitSignal then sends through the system
 * infrared service after a short vibration. onCreate must run before any click, because it fills
 * the irManager and vibrator fields that transmitSignal reads. onCreate also decides, from a
 * stored preference, whether to load a banner ad into its container or hide the ad area. onDestroy
 * destroys the ad through the controller onCreate created and releases the media player created
 * there.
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

import app.adapter.CloseAdListener;
import app.adapter.MultiHandler;
import app.adapter.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.PreferenceHelper;

import vibration.VibrationUtil;

public class InsigniaUi extends BaseActivity {
    /**
     * Used only for the error log in transmitSignal; the debug lines there log under the separate
     * tag "Remote".
     */
    public final String logTag = "Insignia_Remote_Activity";
    /**
     * Set in onCreate and used by transmitSignal on every button press, outside that method's try
     * block.
     */
    public Vibrator vibrator;
    /**
     * Obtained in onCreate; transmitSignal uses it only inside its try block, so a failed send, or
     * a null manager, ends in a logged exception rather than a crash.
     */
    public ConsumerIrManager irManager;
    /**
     * Created in onCreate and used again in onDestroy, so onDestroy relies on onCreate having set
     * it.
     */
    public MultiHandler adController;
    /**
     * Created in onCreate and released in onDestroy; the release is skipped when creation returned
     * null.
     */
    public MediaPlayer beepPlayer;

    // Method to convert hex string to IrPattern
    public final IrPattern parsePattern(String pattern) {
        // The split is on a single space, so a doubled space yields an empty token that makes
        // Integer.parseInt throw NumberFormatException. The tokens are copied into an ArrayList
        // because the list from Arrays.asList is fixed-size and remove(0) on it would throw
        // UnsupportedOperationException. Input with fewer than four tokens makes one of the
        // remove(0) calls below throw IndexOutOfBoundsException.
        List<String> patternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // Remove the first element (format marker)
        patternList.remove(0);

        // Get frequency code from the second element and remove it from the list
        int frequencyCode = Integer.parseInt(patternList.remove(0), 16);

        // Skip the two burst pair counts
        patternList.remove(0);
        // The two counts are discarded, not checked: every token after the fourth becomes a
        // duration, whatever the counts say.
        patternList.remove(0);

        // Calculate frequency in Hz
        double frequency_MHz = 0.241246;
        // Worked example with a frequency token of 0064 (100): 100 × 0.241246 = 24.1246, 1000000 /
        // 24.1246 ≈ 41451.8, and the cast truncates to 41451 Hz. The period step that follows then
        // gives 1000000 / 41451 = 24 microseconds by integer division, so the fractional part is
        // lost before any duration is scaled.
        int frequency_Hz = (int) (1000000d / (frequencyCode * frequency_MHz));

        // Calculate period of 1 cycle of the frequency in microseconds
        int period = 1000000 / frequency_Hz;

        // The rest of the pattern are the on-off times
        int[] irCode = new int[patternList.size()];
        // The loop keeps the token order, so the alternation of on-times and off-times in the
        // string carries straight into the array that is transmitted.
        for (int i = 0; i < patternList.size(); i++) {
            // Each token is a cycle count multiplied by the truncated period; with the 24 µs
            // period from the example above, a token of 000A (10) becomes 240 microseconds. The
            // rounding in the period is multiplied by every count, so long gaps drift the most.
            irCode[i] = Integer.parseInt(patternList.get(i), 16) * period;
        }

        // The result carries the truncated frequency and the scaled durations; transmitSignal
        // reads its frequency and pattern fields.
        return new IrPattern(this, frequency_Hz, irCode);
    }

    // Method to transmit the signal
    public final void transmitSignal(IrPattern irPattern) {
        // Vibrate
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the vibration uses the effect object built by VibrationUtil,
            // since this overload takes an effect rather than a duration.
            vibrator.vibrate(VibrationUtil.createEffect());
        } else {
            // Older releases have only the millisecond overload, so the press vibrates for 150 ms.
            // The vibration comes before the try block, so the user feels the press even when the
            // send then fails.
            vibrator.vibrate(150);
        }
        // Transmit signal
        try {
            // The frequency and the full duration array are logged before each send, which lets a
            // maintainer compare what parsePattern produced with what the emitter was given.
            Log.d("Remote", "frequency: " + irPattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(irPattern.pattern));
            // Any exception thrown here, including the NullPointerException that results when
            // irManager was never obtained, is caught by the catch below.
            irManager.transmit(irPattern.frequency, irPattern.pattern);
        } catch (Exception e) {
            // A failure is only logged; the click listener gets nothing back, so the screen shows
            // no sign that nothing was sent.
            Log.e(logTag, e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class sets up first; the layout must be set before any findViewById below,
        // which would otherwise find no views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insignia_ui);
        // Both system services are fetched before any listener is registered, so a click can never
        // reach transmitSignal ahead of them.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Initialize MediaPlayer here
        beepPlayer = MediaPlayer.create(this, R.raw.beep);

        // Each remote-button listener below follows the same steps: a fixed hex string,
        // parsePattern, then transmitSignal. The string is parsed again on every click; nothing is
        // cached between presses.
        findViewById(R.id.tvpower).setOnClickListener(v -> {
            String hex = "0000 006D 0012 0011 013F 00A0 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0382 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0382";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.tvchnext).setOnClickListener(v -> {
            // tvchnext and this first tv_up listener carry the identical string.
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);

        });
        // The same view gets a second setOnClickListener later in onCreate; the later call
        // replaces this listener, so this string is never the one sent for tv_up.
        findViewById(R.id.tv_up).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);

        });
        FrameLayout adContainer = findViewById(R.id.adView_container);
        // The numeric argument is passed unchanged to MultiHandler, whose code decides what it
        // means.
        adController = new MultiHandler(24);
        // Only a missing "purchased" key, read with the null default, loads the banner into
        // adContainer. Any stored value at all, whatever its content, hides ad_layout instead.
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            adController.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        // The close button is wired whether or not the ad layout was hidden just above.
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(11, this));

        findViewById(R.id.tvchprev).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        // Like tv_up, this view gets a second listener further down that replaces this one, so
        // this string is never sent for it.
        findViewById(R.id.tv_bottom).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);

        });
        findViewById(R.id.tvleft).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.tvright).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.tvok).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });

        // Sends exactly the same string as the tvok listener above, so both views produce the same
        // command.
        findViewById(R.id.txt_ok).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.sbvoldown).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.sbvolup).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.menu_img).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        findViewById(R.id.mute_img).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        // Replaces the tv_up listener registered earlier, since a view keeps only the last
        // listener set on it. This is the string actually sent when tv_up is pressed.
        findViewById(R.id.tv_up).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        // Replaces the earlier tv_bottom listener in the same way, so this string is the one sent.
        findViewById(R.id.tv_bottom).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });
        // Registered after the ad setup, but like the other listeners it has no effect until the
        // user clicks, by which time onCreate has finished.
        findViewById(R.id.home_img).setOnClickListener(v -> {
            String hex = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E50";
            IrPattern ipattern = parsePattern(hex);
            transmitSignal(ipattern);
        });

        // The digit buttons use anonymous classes instead of lambdas but run the same
        // parse-then-transmit path. Their strings have a different second token, so parsePattern
        // derives a different frequency and period for them than for the buttons above.
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002A 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0015 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4E 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 12F7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);
            }
        });
        // The strings of the digit buttons differ in length. Because parsePattern ignores the
        // header counts, each press sends as many durations as its string has tokens after the
        // fourth.
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002C 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4E 0000 0056 0000 0E4F 0000 0056 0000 12E8";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);
            }
        });
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002C 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4E 0000 0056 0000 12E8";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);
            }
        });
        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002A 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 12F7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);
            }
        });
        findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 0028 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4E 0000 0056 0000 0E4F 0000 0056 0000 12E7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);

            }
        });
        findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002A 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 12F7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);

            }
        });
        findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002C 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 12E7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);
            }
        });
        findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002A 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0015 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4E 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 12F7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);

            }
        });
        findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002A 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4E 0000 0056 0000 12F7";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);

            }
        });
        // This is the last listener registered in onCreate; unlike tv_up and tv_bottom, every
        // digit view id is set only once, so none of these listeners is replaced.
        findViewById(R.id.button0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hex = "0000 006B 0000 002C 0000 00AC 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 0015 0000 0040 0000 0015 0000 0040 0000 0015 0000 0015 0000 0040 0000 0040 0000 0015 0000 0015 0000 0015 0000 0015 0000 0040 0000 0040 0000 0015 0000 0015 0000 0040 0000 0040 0000 0040 0000 0040 0000 05F1 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4F 0000 0056 0000 0E4E 0000 0056 0000 12E8";
                IrPattern ipattern = parsePattern(hex);
                transmitSignal(ipattern);
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned adController. The ad is destroyed before the media
        // player is released, after the base class has run its own onDestroy.
        adController.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (beepPlayer != null) {
            // Frees the player's resources; the field still points to the released player
            // afterwards, so nothing may use it once onDestroy has run.
            beepPlayer.release();
        }

    }
}
