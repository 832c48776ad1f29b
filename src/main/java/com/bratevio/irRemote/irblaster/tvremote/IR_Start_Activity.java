/*
 * Activity that lists TV brand buttons, each wired to its own BrandClickListener, under a toolbar
 * with a back arrow and a tinted status bar. When the "purchased" preference is set, the native ad
 * view is hidden. Otherwise each resume counts toward loading an interstitial. showLoadingAd shows
 * a blocking dialog and posts an ActionRunnable to the main thread 2000 ms later.
 * showInterstitialAd hands the ad manager a TaggedHolder instead. onResume and onPause flip
 * AppClass.appInForeground, so the flag reflects whether this screen sits between those two calls.
 */
package com.bratevio.irRemote.irblaster.tvremote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapter.BaseActivity;
import app.adapter.MultiHandler;
import app.adapter.TaggedHolder;

import app.remote.BrandClickListener;

import app.tcp.ActionRunnable;

import prefs.PreferenceHelper;

import storage.RemoteDao;

public class IR_Start_Activity extends BaseActivity {
    public View bottomSheet;
    public RemoteDao dbHelper;
    /**
     * Created in onCreate. onResume and showInterstitialAd both dereference it, so they rely on
     * onCreate having run first, which the activity lifecycle provides.
     */
    public MultiHandler adManager;
    /**
     * Each showLoadingAd call builds a new Dialog and overwrites this reference.
     */
    public Dialog loadingDialog;
    public Intent pendingIntent;
    public ActionBar actionBar;
    public Toolbar toolbar;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testlayout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        // getNavigationIcon is non-null here only because the icon was set on the line above.
        // SRC_ATOP recolours the arrow's opaque pixels with the text colour.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.textcolor), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // With home-as-up enabled, a tap on the arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        Window window = getWindow();


        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, hence the two flag changes before it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        window.setStatusBarColor(this.getResources().getColor(R.color.primary_dark));

        FrameLayout adContainerView = findViewById(R.id.adView_container);
        adManager = new MultiHandler(24);
        dbHelper = new RemoteDao(this);
        NativeAdViewbyType nativeAdView = findViewById(R.id.nativead);

        // Any non-null value counts as purchased. The stored string's content is never inspected.
        String purchased = PreferenceHelper.getPrefs(this).getString("purchased", null);
        if (purchased != null) {
            // Purchased users get no native ad: stop the placeholder and hide the view
            nativeAdView.shimmerLayout.stopShimmer();
            nativeAdView.shimmerLayout.hideShimmer();
            nativeAdView.removeAllViews();
            nativeAdView.setVisibility(View.GONE);
        }

        bottomSheet = findViewById(R.id.bottom_sheet);

        // The returned behavior is discarded. from() throws IllegalArgumentException unless the
        // view's layout params carry a BottomSheetBehavior inside a CoordinatorLayout, so this
        // line still checks the layout.
        BottomSheetBehavior.from(bottomSheet);

        // The integer is the only thing that tells the listener instances apart. It does not
        // follow the order of these lines: pioneer gets 0 and haire gets 8.
        findViewById(R.id.haire_remote).setOnClickListener(new BrandClickListener(this, 8));
        findViewById(R.id.hitachi_remote).setOnClickListener(new BrandClickListener(this, 9));
        findViewById(R.id.insignia_remote).setOnClickListener(new BrandClickListener(this, 10));
        findViewById(R.id.vizio_remote).setOnClickListener(new BrandClickListener(this, 11));
        findViewById(R.id.jvc_remote).setOnClickListener(new BrandClickListener(this, 12));
        findViewById(R.id.lg_remote).setOnClickListener(new BrandClickListener(this, 13));
        findViewById(R.id.mitsubishi_remote).setOnClickListener(new BrandClickListener(this, 14));
        findViewById(R.id.panasonic_remote).setOnClickListener(new BrandClickListener(this, 15));
        findViewById(R.id.philips_remote).setOnClickListener(new BrandClickListener(this, 16));
        findViewById(R.id.pioneer_remote).setOnClickListener(new BrandClickListener(this, 0));
        findViewById(R.id.roku_remote).setOnClickListener(new BrandClickListener(this, 1));
        findViewById(R.id.samsung_remote).setOnClickListener(new BrandClickListener(this, 2));
        findViewById(R.id.sharp_remote).setOnClickListener(new BrandClickListener(this, 3));
        findViewById(R.id.sony_remote).setOnClickListener(new BrandClickListener(this, 4));
        findViewById(R.id.toshiba_remote).setOnClickListener(new BrandClickListener(this, 5));
        findViewById(R.id.zenith_remote).setOnClickListener(new BrandClickListener(this, 6));
        findViewById(R.id.rca_remote).setOnClickListener(new BrandClickListener(this, 7));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared on every pause so other code reading AppClass.appInForeground sees the app as
        // backgrounded until the next onResume.
        AppClass.appInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppClass.appInForeground = true;

        // Re-read on every resume, so a purchase recorded while away stops the ad counting from
        // the next resume on.
        String purchased = PreferenceHelper.getPrefs(this).getString("purchased", null);
        if (purchased == null) {
            // Every fourth resume loads an interstitial
            if (PreferenceHelper.adCounter >= 3) {
                adManager.loadInterstitial(this);
                // adCounter is a static field on PreferenceHelper, so the count is shared with
                // other screens that bump it. Starting from 0, three resumes take it to 3, and the
                // fourth triggers the load and resets it to 0.
                PreferenceHelper.adCounter = 0;
            } else {
                PreferenceHelper.adCounter++;
            }
        }
    }

    @SuppressLint("ResourceType")
    public final void showLoadingAd() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_ad_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable, so the back key cannot dismiss the dialog during the 2000 ms delay
        // before the posted runnable runs.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Posting to the main looper means the runnable runs on the UI thread even if
        // showLoadingAd were called from elsewhere.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(7, this), 2000);
    }

    public final void showInterstitialAd() {
        adManager.showInterstitial(this, new TaggedHolder(22, this));
    }

    @Override
    public final void onBackPressed() {
        // Calls finish() directly instead of super.onBackPressed().
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else {
            // Any item other than the home arrow only toasts its title.
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // super still runs for every item, including right after finish() for the home arrow.
        return super.onOptionsItemSelected(item);
    }
}
