package com.bratevio.irRemote.irblaster.tvremote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils.Lg_touchpad_view;

import app.adapter.BaseActivity;
import app.adapter.MultiHandler;
import app.remote.LgRemoteFeedbackListener;
import app.remote.LgRemoteVibrateListener;
import ui.binding.LgWifiRemoteBinding;

/**
 * LG Wi-Fi remote (opened from a recent remote named "LG", extra "tv" = "lg"). The buttons go to
 * LgRemoteVibrateListener / LgRemoteFeedbackListener by action number; the touchpad reports to a
 * MultiHandler whose target is this screen. loadingDialog, adManager and pendingIntent serve the
 * interstitial step (ActionRunnable 8, then RemoteControlFragment 28 opens pendingIntent). lg finds
 * the TV, registers with it and sends what the buttons and the touchpad ask for.
 */
public class Lg_Wifi_Remote_Activity extends BaseActivity {
    public LgWifiRemoteBinding binding;
    public Vibrator vibrator;
    public String tv;
    // Action 13: 0 while the play button shows pause. Action 15 flips modeFlag. Action 25: 1 while
    // the number pad shows. Action 26: 1 while the touchpad shows.
    public int playState, modeFlag, overlayShown, panelOpen;
    public Lg_touchpad_view overlayPanel;
    public Dialog loadingDialog;
    public Intent pendingIntent;
    public MultiHandler adManager;
    public LgTvClient lg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LgWifiRemoteBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // May be null when the extra is missing.
        tv = getIntent().getStringExtra("tv");
        adManager = new MultiHandler(24);
        lg = new LgTvClient(this);
        // Discovery starts at once. Its results come back through showStatus.
        lg.start();

        // The binding does not keep the touchpad, so it is looked up here.
        overlayPanel = findViewById(R.id.lg_touchpad);
        // Kind 25 with this screen as target: touchpad events end up here.
        overlayPanel.setListener(new MultiHandler(25, this));

        // Actions 0–9 are the digit keys. No button uses action 14.
        binding.button0.setOnClickListener(new LgRemoteVibrateListener(this, 0));
        binding.button1.setOnClickListener(new LgRemoteVibrateListener(this, 1));
        binding.button2.setOnClickListener(new LgRemoteVibrateListener(this, 2));
        binding.button3.setOnClickListener(new LgRemoteVibrateListener(this, 3));
        binding.button4.setOnClickListener(new LgRemoteVibrateListener(this, 4));
        binding.button5.setOnClickListener(new LgRemoteVibrateListener(this, 5));
        binding.button6.setOnClickListener(new LgRemoteVibrateListener(this, 6));
        binding.button7.setOnClickListener(new LgRemoteVibrateListener(this, 7));
        binding.button8.setOnClickListener(new LgRemoteVibrateListener(this, 8));
        binding.button9.setOnClickListener(new LgRemoteVibrateListener(this, 9));
        binding.buttonTurnOff.setOnClickListener(new LgRemoteVibrateListener(this, 10));
        binding.buttonVolup.setOnClickListener(new LgRemoteVibrateListener(this, 11));
        binding.buttonVoldown.setOnClickListener(new LgRemoteVibrateListener(this, 12));
        binding.buttonPlay.setOnClickListener(new LgRemoteVibrateListener(this, 13));
        binding.buttonMute.setOnClickListener(new LgRemoteVibrateListener(this, 15));
        binding.buttonChup.setOnClickListener(new LgRemoteVibrateListener(this, 16));
        binding.buttonChdown.setOnClickListener(new LgRemoteVibrateListener(this, 17));
        binding.buttonHome.setOnClickListener(new LgRemoteVibrateListener(this, 18));
        binding.buttonBack.setOnClickListener(new LgRemoteVibrateListener(this, 19));
        binding.lgRemoteBack.setOnClickListener(new LgRemoteVibrateListener(this, 20));
        binding.buttonCursorup.setOnClickListener(new LgRemoteVibrateListener(this, 21));
        binding.buttonCursordown.setOnClickListener(new LgRemoteVibrateListener(this, 22));
        binding.buttonCursorleft.setOnClickListener(new LgRemoteVibrateListener(this, 23));
        binding.buttonCursorright.setOnClickListener(new LgRemoteVibrateListener(this, 24));
        binding.buttonNumpad.setOnClickListener(new LgRemoteVibrateListener(this, 25));
        binding.buttonTouchpad.setOnClickListener(new LgRemoteVibrateListener(this, 26));
        binding.buttonDisconnect.setOnClickListener(new LgRemoteVibrateListener(this, 27));
        binding.buttonCursorok.setOnClickListener(new LgRemoteVibrateListener(this, 28));
        // LgRemoteFeedbackListener has its own numbering, 0–3.
        binding.buttonRewind.setOnClickListener(new LgRemoteFeedbackListener(this, 0));
        binding.buttonForward.setOnClickListener(new LgRemoteFeedbackListener(this, 1));
        binding.buttonPrevious.setOnClickListener(new LgRemoteFeedbackListener(this, 2));
        binding.buttonNext.setOnClickListener(new LgRemoteFeedbackListener(this, 3));
    }

    /** A short message from the TV link (not found, accept the prompt, connected, disconnected). */
    public void showStatus(int text) {
        // LgTvClient calls this from its own threads, and a Toast must be shown from the main
        // thread.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroy() {
        // The TV link is closed before the activity is torn down, so its threads stop opening
        // sockets.
        lg.close();
        super.onDestroy();
    }
}
