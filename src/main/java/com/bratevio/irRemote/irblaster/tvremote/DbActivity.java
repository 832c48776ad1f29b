package com.bratevio.irRemote.irblaster.tvremote;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.adapter.BaseActivity;
import app.adapter.MultiHandler;
import app.remote.DbFeedbackClickListener;

import prefs.PreferenceHelper;

/**
 * Help screen: how to use the remotes, a "contact support" button, and a banner that can be
 * closed.
 */
public class DbActivity extends BaseActivity {
    public MultiHandler adController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db);

        FrameLayout adContainer = findViewById(R.id.adView_container);
        adController = new MultiHandler(24);
        // Any non-null "purchased" value hides the banner.
        if (PreferenceHelper.getPrefs(this).getString("purchased", null) == null) {
            adController.loadCollapsibleBanner(adContainer, this);
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
        // Kind 0 handles the close-ad button, and kind 1 the support button.
        findViewById(R.id.close_ad).setOnClickListener(new DbFeedbackClickListener(this, 0));
        findViewById(R.id.btfeedback).setOnClickListener(new DbFeedbackClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adController is set in onCreate.
        adController.destroyAd();
    }
}
