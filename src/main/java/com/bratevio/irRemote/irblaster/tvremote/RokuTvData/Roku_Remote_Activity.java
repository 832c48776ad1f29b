package com.bratevio.irRemote.irblaster.tvremote.RokuTvData;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.bratevio.irRemote.irblaster.tvremote.R;

import actions.RequestType;
import app.adapter.BaseActivity;
import commands.KeyCommand;
import keyboard.KeyCommandTask;
import keyboard.KeyboardDialogFragment;
import keyboard.LoggingCallback;
import requests.CommandRequest;

/**
 * Roku Wi-Fi remote. Each key button carries in its tag the ECP key it sends to
 * Pair_Available_RokuDevices.selectedDevice; the touchpad sends the D-pad keys and Select, the
 * keyboard button opens KeyboardDialogFragment.
 */
public class Roku_Remote_Activity extends BaseActivity implements View.OnClickListener {
    public Vibrator vibrator;
    public Roku_View_Touchpad touchpad;
    public View dpad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roku_remote);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        dpad = findViewById(R.id.roku_dpad);
        touchpad = findViewById(R.id.roku_touchpad);
        touchpad.setListener(this);
        // With no device chosen, the name view keeps its layout text.
        if (Pair_Available_RokuDevices.selectedDevice != null) {
            ((TextView) findViewById(R.id.roku_device_name)).setText(Pair_Available_RokuDevices.selectedDevice.name);
        }
        // Any id other than leave, keyboard and the toggle falls through to sendKey, so its view
        // must carry its ECP key as a String tag.
        int[] buttons = {R.id.roku_leave, R.id.roku_power, R.id.roku_back, R.id.roku_home, R.id.roku_keyboard,
                R.id.roku_touchpad_toggle, R.id.roku_up, R.id.roku_left, R.id.roku_select, R.id.roku_right,
                R.id.roku_down, R.id.roku_replay, R.id.roku_info, R.id.roku_rev, R.id.roku_play, R.id.roku_fwd,
                R.id.roku_volume_down, R.id.roku_mute, R.id.roku_volume_up};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.roku_leave) {
            onBackPressed();
        } else if (id == R.id.roku_keyboard) {
            new KeyboardDialogFragment().show(getSupportFragmentManager(), "keyboard");
        } else if (id == R.id.roku_touchpad_toggle) {
            // The touchpad and the D-pad share one place on the screen.
            boolean showTouchpad = touchpad.getVisibility() != View.VISIBLE;
            touchpad.setVisibility(showTouchpad ? View.VISIBLE : View.GONE);
            dpad.setVisibility(showTouchpad ? View.GONE : View.VISIBLE);
        } else {
            sendKey((String) view.getTag());
        }
    }

    /**
     * Sends one ECP keypress to the chosen Roku. With no Roku chosen the host is empty, so the
     * request fails and only the callback hears of it.
     */
    public void sendKey(String key) {
        // Every keypress, from a button or the touchpad, vibrates for 50 ms.
        vibrator.vibrate(50);
        String host = "";
        if (Pair_Available_RokuDevices.selectedDevice != null) {
            host = Pair_Available_RokuDevices.selectedDevice.host;
        }
        CommandRequest request = new CommandRequest(new KeyCommand(host, key), 18, null);
        new KeyCommandTask(request, new LoggingCallback(1)).execute(RequestType.keypress);
    }
}
