package com.bratevio.irRemote.irblaster.tvremote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.adapter.BaseActivity;
import app.remote.SplashAdCallback;

import prefs.PreferenceHelper;

/**
 * Launcher: starts loading an app-open ad (unless the purchase is recorded) and opens the home
 * screen after a short delay, whether an ad came or not.
 */
public class SplashActivity extends BaseActivity {
    public static int DEFAULT_FLAG;
    public static final long SPLASH_DELAY_MS = 2000;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            new SplashAdCallback(this).a();
        }
        // The home screen opens after 2000 ms whether or not the ad has finished loading.
        handler.postDelayed(this::openHome, SPLASH_DELAY_MS);
    }

    public void openHome() {
        // Skips starting the home screen if the splash is already finishing when the delay ends.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainUIActivitywithDb.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending openHome, so a destroyed splash never starts the home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
