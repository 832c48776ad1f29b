package com.bratevio.irRemote.irblaster.tvremote;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.bratevio.irRemote.irblaster.tvremote.RokuTvData.Pair_Available_RokuDevices;

import app.adapter.BaseActivity;
import app.adapter.MultiHandler;
import app.remote.RemoteEntry;
import app.remote.SearchClickListener;
import app.remote.control.DeviceListFragment;
import app.tcp.ActionRunnable;
import storage.RemoteDao;
import dispatch.LaunchAction;
import obtara.Endpoint;
import prefs.PreferenceHelper;

/**
 * Lists the Android TVs found on the network (DeviceListFragment); the one the user taps is saved as the
 * device to use, the "Android TV" recent remote is stored the first time, and the remote opens,
 * after the interstitial step (ActionRunnable 11, then LaunchAction 1 starts pendingIntent).
 */
public class SearchAndroidRemote_Activity extends BaseActivity {
    public Dialog dialog;
    public MultiHandler interstitialAd;
    public Intent pendingIntent;
    public DeviceListFragment deviceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_android_remote);
        interstitialAd = new MultiHandler(24);
        findViewById(R.id.atv_search_keyboard).setOnClickListener(new SearchClickListener(this, 0));
        findViewById(R.id.atv_search_close).setOnClickListener(new SearchClickListener(this, 1));
        findViewById(R.id.atv_search_close_ad).setOnClickListener(new SearchClickListener(this, 2));
        findViewById(R.id.lg_search_entry).setOnClickListener(v -> startActivity(new Intent(this, Lg_Wifi_Remote_Activity.class).putExtra("tv", "lg")));
        findViewById(R.id.roku_search_entry).setOnClickListener(v -> startActivity(new Intent(this, Pair_Available_RokuDevices.class)));
        if (isPurchased()) {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        } else {
            interstitialAd.loadCollapsibleBanner((FrameLayout) findViewById(R.id.atv_search_ad_container), this);
        }
        // After recreation the fragment manager has already restored the list, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            deviceList = new DeviceListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.atv_device_list_container, deviceList).commit();
        } else {
            deviceList = (DeviceListFragment) getSupportFragmentManager().findFragmentById(R.id.atv_device_list_container);
        }
    }

    public final boolean isPurchased() {
        // Any stored value under "purchased" counts as bought; only a missing key means ads are
        // shown.
        return PreferenceHelper.getPrefs(this).getString("purchased", null) != null;
    }

    /**
     * Saves the device and opens the remote; with an ad loaded, after the loading dialog and the ad.
     */
    public void onDeviceSelected(Endpoint endpoint) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceHelper.getPrefs(this).edit()
                .putString(PreferenceHelper.KEY_DEVICE_URI, endpoint.getUri().toString())
                .putString(PreferenceHelper.KEY_DEVICE_NAME, endpoint.getTitle().toString())
                .apply();
        RemoteDao recents = new RemoteDao(this);
        // Matches on the exact name, so the "Android TV" entry is added only once however often a
        // device is picked.
        if (!recents.getRemoteNames().contains("Android TV")) {
            RemoteEntry item = new RemoteEntry();
            item.brandName = "Android TV";
            recents.addRemote(item);
        }
        pendingIntent = new Intent(this, Android_Remote_Activity.class);
        // The ad path needs all three: not purchased, ads on, and an interstitial already loaded;
        // otherwise the remote starts at once.
        if (!isPurchased() && AppClass.showAds && MultiHandler.interstitialAd != null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.loading_ad_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the user cannot dismiss the dialog before the 2000 ms delay has
            // run.
            dialog.setCancelable(false);
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(11, this), 2000);
        } else {
            new LaunchAction(1, this).onFinished();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad before the activity goes away.
        interstitialAd.destroyAd();
        super.onDestroy();
    }
}
