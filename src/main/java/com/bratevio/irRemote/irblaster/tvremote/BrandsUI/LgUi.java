/*
 * Shows an infrared TV remote screen in which each button sends a fixed, hex-encoded IR code
 * through the phone's IR emitter. onCreate inflates the layout and stores the IR, vibration and
 * audio services in fields. It then shows or hides a banner ad based on a stored purchase flag.
 * For each button it turns a hex string into an IrPattern with parsePattern and hands that to a
 * UnifiedButtonListener. transmitPattern relies on the irManager and vibrator fields that onCreate
 * sets, so it must not run before onCreate; it buzzes the device and then sends the pattern's
 * frequency and timings. onDestroy frees the ad and the media player.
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

public class LgUi extends BaseActivity {

    /**
     * Obtained in onCreate from the system IR service and used by transmitPattern to send codes.
     */
    public ConsumerIrManager irManager;
    /**
     * Set in onCreate and used by transmitPattern for the haptic feedback that comes before every
     * send.
     */
    public Vibrator vibrator;
    public MediaPlayer mediaPlayer;
    /**
     * Created in onCreate and either loads the collapsible banner or stays idle; onDestroy always
     * calls destroyAd on it, so it must be assigned before any exit from onCreate.
     */
    public MultiHandler adHelper;

    /**
     * Tag for the error log in transmitPattern; the debug lines there use the separate tag
     * "Remote".
     */
    public final String logTag = "LG_IR_Remote_Activity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lg_ui);

        // The services must be stored before any button can be clicked, because transmitPattern
        // reads these fields directly with no null check of its own.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);

        FrameLayout adContainerView = findViewById(R.id.adView_container);
        // Built unconditionally, even for purchased users, because onDestroy calls destroyAd
        // without checking whether a banner was ever loaded.
        adHelper = new MultiHandler(24);

        // A missing "purchased" preference (null) means no purchase is recorded, so the banner is
        // loaded into the container. Any stored value, whatever it is, takes the else branch and
        // hides the whole ad area.
        if (PreferenceHelper.getPreferences(this).getString("purchased", null) == null) {
            adHelper.loadCollapsibleBanner(adContainerView, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }

        View closeAd = findViewById(R.id.close_ad);
        // The close control gets its listener whether or not ads are shown; when the ad layout is
        // GONE it is simply not visible.
        closeAd.setOnClickListener(new CloseAdListener(13, this));

        View tvpower = findViewById(R.id.tvpower);
        IrPattern tvpower_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E4F");
        // Every pattern is parsed here, once, while the screen is created, so a malformed hex word
        // would throw NumberFormatException out of onCreate rather than at click time.
        tvpower.setOnClickListener(new UnifiedButtonListener(this, 7, tvpower_pattern));

        View tvchnext = findViewById(R.id.tvchnext);
        IrPattern tvchnext_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E50");
        tvchnext.setOnClickListener(new UnifiedButtonListener(this, 7, tvchnext_pattern));

        View tv_up = findViewById(R.id.tv_up);
        IrPattern tv_up_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E50");
        tv_up.setOnClickListener(new UnifiedButtonListener(this, 7, tv_up_pattern));

        // The channel-previous and bottom-arrow strings are identical, so both views are built to
        // send the same code; their long marks use 0x41 units where most others use 0x40.
        IrPattern tvchprev_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0609 0154 0055 0014 0E50");
        View tvchprev = findViewById(R.id.tvchprev);
        tvchprev.setOnClickListener(new UnifiedButtonListener(this, 7, tvchprev_pattern));

        IrPattern tv_bottom_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0609 0154 0055 0014 0E50");
        View tv_bottom = findViewById(R.id.tv_bottom);
        tv_bottom.setOnClickListener(new UnifiedButtonListener(this, 7, tv_bottom_pattern));

        IrPattern tvleft_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0056 0014 0E4F");
        View tvleft = findViewById(R.id.tvleft);
        tvleft.setOnClickListener(new UnifiedButtonListener(this, 7, tvleft_pattern));

        IrPattern tvright_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E4F");
        View tvright = findViewById(R.id.tvright);
        tvright.setOnClickListener(new UnifiedButtonListener(this, 7, tvright_pattern));

        // The OK code uses slightly longer unit counts (0x15, 0x41, 0xAB) than the other keys, but
        // the same 0x6D frequency word, so it still parses to 38029 Hz.
        IrPattern tvok_pattern = parsePattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0613 0154 0056 0015 0E5E");
        View tvok = findViewById(R.id.tvok);
        tvok.setOnClickListener(new UnifiedButtonListener(this, 7, tvok_pattern));

        // txt_ok is given exactly the same string as tvok, so tapping either the OK icon or its
        // label sends the same code.
        View txt_ok = findViewById(R.id.txt_ok);
        IrPattern txt_ok_pattern = parsePattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0613 0154 0056 0015 0E5E");
        txt_ok.setOnClickListener(new UnifiedButtonListener(this, 7, txt_ok_pattern));

        IrPattern sbvoldown_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E4F");
        View sbvoldown = findViewById(R.id.sbvoldown);
        sbvoldown.setOnClickListener(new UnifiedButtonListener(this, 7, sbvoldown_pattern));

        IrPattern sbvolup_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E4F");
        View sbvolup = findViewById(R.id.sbvolup);
        sbvolup.setOnClickListener(new UnifiedButtonListener(this, 7, sbvolup_pattern));

        IrPattern menu__pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0608 0154 0056 0014 0E4F");
        View menu_img = findViewById(R.id.menu_img);
        menu_img.setOnClickListener(new UnifiedButtonListener(this, 7, menu__pattern));

        IrPattern mute_img_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0608 0154 0055 0014 0E4F");
        View mute_img = findViewById(R.id.mute_img);
        mute_img.setOnClickListener(new UnifiedButtonListener(this, 7, mute_img_pattern));

        // tv_up already received a listener above; a View keeps only its latest OnClickListener,
        // so this second pattern is the one the up arrow actually carries.
        IrPattern tv_up_pattern_2 = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0608 0154 0056 0014 0E4F");
        View tv_up_2 = findViewById(R.id.tv_up);
        tv_up_2.setOnClickListener(new UnifiedButtonListener(this, 7, tv_up_pattern_2));

        // The same replacement happens here: tv_bottom's earlier listener is overwritten, and this
        // pattern is the one bound to the bottom arrow.
        IrPattern tv_bottom_pattern_2 = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0608 0154 0056 0014 0E50");
        View tv_bottom_2 = findViewById(R.id.tv_bottom);
        tv_bottom_2.setOnClickListener(new UnifiedButtonListener(this, 7, tv_bottom_pattern_2));

        IrPattern home_img_pattern = parsePattern("0000 006D 0022 0002 0154 00A9 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0608 0154 0055 0014 0E4F");
        View home_img = findViewById(R.id.home_img);
        home_img.setOnClickListener(new UnifiedButtonListener(this, 7, home_img_pattern));


        //=====================================Number Pad================================================//

        IrPattern testPattern1 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        // The number-pad strings declare 1 and 0x11 pairs in their header, but parsePattern
        // ignores those count words and converts every word that follows, so the pattern length is
        // simply the number of remaining words.
        View button1 = findViewById(R.id.button1);
        button1.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern1));

        IrPattern testPattern2 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button2 = findViewById(R.id.button2);
        button2.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern2));

        IrPattern testPattern3 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button3 = findViewById(R.id.button3);
        button3.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern3));

        IrPattern testPattern4 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern4));

        IrPattern testPattern5 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button5 = findViewById(R.id.button5);
        button5.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern5));

        IrPattern testPattern6 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button6 = findViewById(R.id.button6);
        button6.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern6));

        IrPattern testPattern7 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button7 = findViewById(R.id.button7);
        button7.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern7));

        IrPattern testPattern8 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button8 = findViewById(R.id.button8);
        button8.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern8));

        IrPattern testPattern9 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button9 = findViewById(R.id.button9);
        button9.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern9));

        IrPattern testPattern0 = parsePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379");
        View button0 = findViewById(R.id.button0);
        // All ten digit strings share the same 0x6D frequency word and lead-in, so they differ
        // only in the middle timing words.
        button0.setOnClickListener(new UnifiedButtonListener(this, 7, testPattern0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroyAd runs after super.onDestroy and depends on adHelper having been set in
        // onCreate.
        adHelper.destroyAd();
        // MediaPlayer.create returns null when it fails.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    // Converts a hex code string into a carrier frequency and a timing pattern.
    public final IrPattern parsePattern(String input) {
        // The input is split on single spaces only; doubled spaces would produce empty words that
        // make Integer.parseInt throw. An empty input leaves one empty word, so the second remove
        // below fails with IndexOutOfBoundsException.
        ArrayList<String> codes = new ArrayList<>(Arrays.asList(input.split(" ")));
        codes.remove(0); // leading format word, not used

        // The second word is read as hex (lowercase digits such as "006d" parse too) and sets the
        // carrier frequency; for example, 0x6D gives 109.
        int preamble = Integer.parseInt(codes.remove(0), 16);
        // These two words are pair counts and are dropped unchecked, so a string whose counts
        // disagree with its word total still parses.
        codes.remove(0);
        codes.remove(0);

        // Worked example: 109 × 0.241246 = 26.2958, and 1,000,000 / 26.2958 ≈ 38029.3, which the
        // cast truncates to 38029 Hz. The largest four-digit word, 0xFFFF, still yields 63 Hz, so
        // frequency stays above zero for such input.
        int frequency = (int) (1_000_000 / (preamble * 0.241246));
        // Integer division makes one unit one whole carrier period in microseconds: 1,000,000 /
        // 38029 = 26, with the fraction lost. Any frequency above 1,000,000 would make this 0 and
        // turn every duration into 0.
        int timeUnit = 1_000_000 / frequency;
        // There is one slot for each remaining word, for example 72 for the LG keys (0x22 + 0x02 =
        // 36 pairs, each with an on word and an off word).
        int[] pattern = new int[codes.size()];

        for (int i = 0; i < codes.size(); i++) {
            // Each hex count is multiplied by the truncated unit; for example, 0x154 = 340 becomes
            // 340 × 26 = 8840 µs and 0xA9 = 169 becomes 4394 µs. Because of the truncation, long
            // gaps come out slightly short of their exact length.
            pattern[i] = Integer.parseInt(codes.get(i), 16) * timeUnit;
        }

        // The activity itself is passed along with the computed frequency and the microsecond
        // timings.
        return new IrPattern(this, frequency, pattern);
    }


    /**
     * Sends one parsed code; it needs irManager and vibrator, which onCreate assigns.
     */
    public final void transmitPattern(IrPattern irPattern) {
        // The vibrate overload depends on the API level: from Android O onward the value from
        // VibrationUtil.getPattern() is used, and older devices get a fixed 150 ms buzz. This runs
        // outside the try, so the buzz happens even when the send that follows fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.getPattern());
        } else {
            vibrator.vibrate(150L);
        }
        try {
            int frequency = irPattern.frequency;
            Log.d("Remote", "frequency: " + frequency);
            Log.d("Remote", "pattern: " + Arrays.toString((int[]) irPattern.pattern));
            // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
            // durations in microseconds, which is the form parsePattern produced. The cast assumes
            // the pattern field holds an int array.
            irManager.transmit(irPattern.frequency, (int[]) irPattern.pattern);
        } catch (Exception e) {
            // Any exception from sending, including a NullPointerException when irManager is null,
            // is caught and logged, so the click ends quietly with nothing transmitted.
            Log.e(logTag, e.getMessage());
        }
    }

}
