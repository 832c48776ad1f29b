package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bratevio.irRemote.irblaster.tvremote.R;

import app.adapter.BaseActivity;
import app.adapter.CloseAdListener;
import app.adapter.MultiHandler;

import prefs.PreferenceHelper;

/**
 * The JVC IR remote screen: its layout and banner. The keys and their IR codes come with the
 * remote itself.
 */
public class JvcUi extends BaseActivity {
    public MultiHandler adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jvc_ui);

        FrameLayout adContainer = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            adManager.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.close_ad).setOnClickListener(new CloseAdListener(12, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adManager.destroyAd();
    }
}
