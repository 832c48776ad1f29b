/*
 * Main screen. When no "purchased" preference exists, it builds ad request options, creates an
 * AdSession, marks an update as requested under the session lock and runs a LoadTask on the
 * loader's executor. If the session already reports loaded, it asks ConsentManager to show at most
 * once. It also wires a bottom navigation, a drawer, a toolbar and a RecyclerView of recent models
 * fed by a lifecycle-bound LiveData query on Recent_Model, re-created on each resume after the
 * database is reopened. Toolbar and drawer actions either start an activity directly or, for
 * DbActivity, store pendingIntent and go through showLoadingAd or showInterstitialAd depending on
 * whether a static interstitial is cached.
 */
package com.bratevio.irRemote.irblaster.tvremote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.bratevio.irRemote.irblaster.tvremote.DbActions.DbHandler;

import app.adapter.BaseActivity;
import adapter.LiveDataBuilder;
import app.adapter.MultiHandler;

import app.remote.MainUiClickListener;
import app.remote.RecentRemotesAdapter;

import app.tcp.ActionRunnable;

import tasks.TaskExecutor;

import ads.ConsentManager;

import callbacks.InitCallback;

import remote.RemoteControlFragment;

import work.LoadTask;

import roomdb.QueryStatement;
import roomdb.RecentLiveData;
import roomdb.RoomDb;
import roomdb.TableTracker;

import prefs.AdProvider;
import prefs.AdSession;
import prefs.AppConfig;
import prefs.PreferenceHelper;

import listeners.ConsentListener;

import storage.RemoteDao;
import data.RecentDao;
import data.RecentModelsCallable;

import requests.AdRequestOptions;

import models.MenuModel;

import listeners.NavigationListener;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainUIActivitywithDb extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public BottomSheetBehavior bottomSheetBehavior;
    public View bottomSheet;
    public BottomNavigationView bottomNav;
    public MenuModel menuModel;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public Intent pendingIntent;
    public RemoteDao dbHelper;
    public MultiHandler adManager;
    /**
     * getAndSet(true) lets the consent show call run at most once per activity instance, even if
     * the check were reached again.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public Dialog loadingDialog;
    public RecyclerView recentList;
    public RecentRemotesAdapter recentAdapter;

    /**
     * Only assigned when no purchase flag is stored, so it stays null for purchased users.
     */
    public AdSession adSession;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_uiactivitywith_db);

        ImageView navcover = findViewById(R.id.navigationcover);

        dbHelper = new RemoteDao(this);

        adManager = new MultiHandler(24);


        bottomSheet = findViewById(R.id.bottom_sheet);

        // Unlike the brand screen, the behavior is kept in a field. from() throws unless the
        // sheet's parent is a CoordinatorLayout with this behavior attached.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        String purchased = PreferenceHelper.getPrefs(this).getString("purchased", null);
        if (purchased == null) {
            AdRequestOptions builder = new AdRequestOptions();
            builder.underAgeOfConsent = false;
            // The options are copied from the builder, so underAgeOfConsent is false in what the
            // LoadTask receives.
            AdRequestOptions options = new AdRequestOptions(builder);
            // Both casts throw ClassCastException if AppConfig's provider or the created session
            // is of another type.
            adSession = (AdSession) ((AdProvider) AppConfig.get(this).adProvider).createSession();
            ConsentListener onUpdated = new ConsentListener(12, this);
            InitCallback onFailed = new InitCallback(20);
            // Writing the flag while holding adSession.lock makes it visible to any thread that
            // reads it under the same lock, such as the loader's worker.
            synchronized (adSession.lock) {
                adSession.updateRequested = true;
            }
            // The update itself runs on the loader's executor
            TaskExecutor loader = adSession.loader;
            // The integers passed to ConsentListener, InitCallback and LoadTask are opaque
            // selectors and are kept exactly as given.
            LoadTask task = new LoadTask(loader, this, options, onUpdated, onFailed, 3);
            ((Executor) loader.executor).execute(task);
            // isLoaded is read right after submitting the task, without waiting for it. The result
            // depends on what the session already held or whatever the task has finished by then.
            if (adSession.isLoaded() && !adRequested.getAndSet(true)) {
                ConsentManager.getInstance().show(this, null);
            }
        }


        bottomNav = findViewById(R.id.navigation);
        // The selection is made before the listener is attached on the next line, so it does not
        // reach NavigationListener.
        bottomNav.setSelectedItemId(R.id.invisible);

        bottomNav.setOnItemSelectedListener(new NavigationListener(26, this));

        PreferenceHelper.getPrefs(this);

        // Both cards share the MainUiClickListener type and differ only by the integer. The
        // toolbar's navigation click uses 4 further down.
        findViewById(R.id.irRemote).setOnClickListener(new MainUiClickListener(this, 2));
        findViewById(R.id.otherTv).setOnClickListener(new MainUiClickListener(this, 3));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.menuicon);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.textcolor), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        Window window = getWindow();


        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        window.setStatusBarColor(this.getResources().getColor(R.color.primary_dark));


        recentList = findViewById(R.id.recentlist);
        // Vertical and not reversed. Newest-first order comes from the query's descending sort,
        // not from the layout manager.
        LinearLayoutManager laymanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recentList.setLayoutManager(laymanager);

        // onResume calls this again after reopening the database, each time with a new LiveData
        // bound to this activity's lifecycle.
        loadRecentModels();


        NavigationView nvView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer gets its own NavigationListener instance with the same integer as the bottom
        // navigation's.
        nvView.setNavigationItemSelectedListener(new NavigationListener(26, this));

        // A navigation click listener on the toolbar takes the menu icon tap, so that tap never
        // arrives in onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationOnClickListener(new MainUiClickListener(this, 4));

        ExitBackCallback callback = new ExitBackCallback(this, true, 1);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public final void onPause() {
        super.onPause();
        AppClass.appInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppClass.appInForeground = true;

        // Runs before loadRecentModels, which reads dbHelper.dbHandler to reach the recent-model
        // DAO.
        dbHelper.openDatabase();
        loadRecentModels();
        String purchased = PreferenceHelper.getPrefs(this).getString("purchased", null);
        if (purchased == null) {
            // Every fourth resume loads an interstitial
            if (PreferenceHelper.adCounter >= 3) {
                // Same static counter as the brand screen, so resumes on either screen add toward
                // the same fourth-resume load.
                adManager.loadInterstitial(this);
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
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Same flow as the brand screen, but the posted ActionRunnable carries 9 instead of 7.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(9, this), 2000);
    }

    public final void showInterstitialAd() {
        // The RemoteControlFragment instance is handed to showInterstitial as its second argument,
        // in the spot where the brand screen passes a TaggedHolder.
        adManager.showInterstitial(this, new RemoteControlFragment(29, this));
    }

    public final void loadRecentModels() {
        RecentDao recentModelDao = ((DbHandler) dbHelper.dbHandler).getRecentDao();
        // No bind arguments, hence 0. Rows come back with the highest recent_id first, so the
        // latest entry leads the list.
        QueryStatement query = QueryStatement.acquire("SELECT * FROM Recent_Model Order by recent_id desc", 0);
        TableTracker tracker = ((RoomDb) recentModelDao.db).tracker;
        String[] tableNames = {"Recent_Model"};
        RecentModelsCallable callable = new RecentModelsCallable(recentModelDao, query);
        // Names are resolved first, so the check below runs over the resolved names rather than
        // the literal list.
        String[] resolvedTables = tracker.resolveViews(tableNames);
        // Every observed table has to be known to the tracker
        for (String table : resolvedTables) {
            // Lowercasing with Locale.US keeps the lookup independent of the device locale. Under
            // a Turkish locale, for example, "I" would lowercase to a dotless i and miss the key.
            if (!tracker.tableIds.containsKey(table.toLowerCase(Locale.US))) {
                // Thrown before any LiveData is created, so the failure surfaces in onCreate or
                // onResume.
                throw new IllegalArgumentException("There is no table with name ".concat(table));
            }
        }
        LiveDataBuilder liveDataBuilder = tracker.liveDataBuilder;
        // observe with this as owner delivers rows to the MultiHandler observer only while the
        // activity is started, and removes the observer when it is destroyed.
        new RecentLiveData((RoomDb) liveDataBuilder.database, liveDataBuilder, callable, resolvedTables)
                .observe(this, new MultiHandler(28, this));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad manager is torn down after the framework's own destroy work.
        adManager.destroyAd();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.tvcast) {
            // pendingIntent is stored before either ad path starts. If MultiHandler's static
            // interstitialAd is already cached, the 2000 ms loading dialog comes first; otherwise
            // showInterstitialAd is called straight away.
            pendingIntent = new Intent(MainUIActivitywithDb.this, DbActivity.class);
            if (MultiHandler.interstitialAd != null) {
                showLoadingAd();
            } else {
                showInterstitialAd();
            }
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    public void onMenuClick(View v) {

        int id1 = v.getId();
        // The market scheme is tried first. ActivityNotFoundException, raised when no app handles
        // it, falls back to the web store page.
        if (id1 == R.id.btrate) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id1 == R.id.btfeedback) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            final Intent _Intent = new Intent(Intent.ACTION_SENDTO);
            _Intent.setData(Uri.parse("mailto:support@apps.example"));
            _Intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support");
            startActivity(Intent.createChooser(_Intent, "Send feedback"));
        } else if (id1 == R.id.bthelp) {
            // Same ad-gated route to DbActivity as the toolbar's tvcast item.
            pendingIntent = new Intent(MainUIActivitywithDb.this, DbActivity.class);
            if (MultiHandler.interstitialAd != null) {
                showLoadingAd();
            } else {
                showInterstitialAd();
            }
        } else if (id1 == R.id.btshare) {
            // Any exception from building or starting the share chooser is discarded, with no
            // message to the user.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "IR remote - Smart Remote");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(sendIntent, "Choose an app"));
            } catch (Exception e) {
            }
        } else if (id1 == R.id.btprivacy) {
            Uri uri = Uri.parse("https://sites.google.com/view/exampleapps/home");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id1 == R.id.btmoreapps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example Apps")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Apps")));
            }
        } else if (id1 == R.id.btnoads) {
            // The purchase screen opens directly, with no ad step.
            pendingIntent = new Intent(this, Purchase_Activity.class);
            startActivity(pendingIntent);
        }
        // Runs after every branch, including for ids that match none, so any drawer tap leaves the
        // drawer closed.
        if (drawerLayout.isOpen()) {
            drawerLayout.close();
        }
    }

}
