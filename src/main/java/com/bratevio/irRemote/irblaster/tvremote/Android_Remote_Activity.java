package com.bratevio.irRemote.irblaster.tvremote;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import androidx.fragment.app.Fragment;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.google.android.material.snackbar.Snackbar;

import app.adapter.BaseActivity;
import app.adapter.HandlerDispatcher;
import app.adapter.MultiHandler;
import app.remote.ConnectivityReceiver;
import app.remote.FinishOrSettingsClickListener;
import app.remote.RemoteClientCallback;
import app.remote.RemoteDismissTask;
import app.remote.control.PairingFragment;
import app.remote.control.PairingListener;
import app.remote.control.RemoteController;
import app.tcp.LocalBinder;
import prefs.PreferenceHelper;

/**
 * The Android TV remote: binds Client_Service, which connects to the saved TV; shows the remote
 * (RemoteController) or, when the TV asks for it, the pairing code screen (PairingFragment). The
 * service's events arrive through remoteClient (RemoteClientCallback).
 */
public class Android_Remote_Activity extends BaseActivity implements PairingListener {
    /**
     * The text of each connection state (0 none, 1 ready, 2 connecting).
     */
    public static final int[] stateIds = {R.string.atv_state_disconnected, R.string.atv_state_connected, R.string.atv_state_connecting};

    public Client_Service clientService;
    public boolean bound;
    public boolean isReady;
    public boolean isInForeground;
    public final HandlerDispatcher handler = new HandlerDispatcher(this, Looper.getMainLooper(), 2);
    public RemoteController remoteFragment;
    public RemoteController remoteView;
    public Fragment secondaryFragment;
    public Fragment currentFragment;
    public PairingFragment pairingFragment;
    public ExtractedText extractedText;
    public EditorInfo editorInfo;
    public boolean ignoreNextEditor;
    public boolean pairingActive;
    public Dialog loadingDialog;
    public MultiHandler adHelper;
    public RemoteClientCallback remoteClient;
    public ConnectivityReceiver connectivityReceiver;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds only while the service runs in this process and hands out a
            // LocalBinder.
            clientService = ((LocalBinder) binder).service;
            bound = true;
            // The listener is set before onServiceReady and the connect, so every event of that
            // connection reaches this screen.
            clientService.setListener(remoteClient, this);
            // Gives the remote its session, so key presses go to the service.
            remoteFragment.clientSession = clientService;
            remoteClient.onServiceReady(clientService.channel);
            connectToSavedDevice();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
            clientService = null;
            // From here on the remote holds no session, and the status falls back to state 0.
            remoteFragment.clientSession = null;
            isReady = false;
            refreshUi();
        }
    };

    public static boolean isAttached(Fragment fragment) {
        // Null-safe: a fragment never created counts as not attached.
        return fragment != null && fragment.isAdded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_remote);
        adHelper = new MultiHandler(24);
        remoteClient = new RemoteClientCallback(this);
        remoteFragment = new RemoteController();
        // Both fields point to the same instance, so status updates land on the shown remote.
        remoteView = remoteFragment;
        showFragment(remoteFragment);
        // With no saved device, the snackbar stays until its action is used.
        if (PreferenceHelper.getSavedDevice(this) == null) {
            Snackbar.make(findViewById(R.id.atv_fragment_container), R.string.atv_no_device, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.atv_close, new FinishOrSettingsClickListener(this, 0)).show();
        }
        // The interstitial step: a loading dialog, then the ad (RemoteDismissTask 0), only while ads
        // are shown and one is loaded.
        boolean purchased = PreferenceHelper.getPrefs(this).getString("purchased", null) != null;
        // A missing "purchased" preference means not purchased. Both flags and a loaded
        // interstitial are needed.
        if (!purchased && AppClass.adsEnabled && MultiHandler.interstitialAd != null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.loading_ad_dialog);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The user cannot dismiss it, so it stays until code closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // Runs 2000 ms later on the main thread, whether or not the screen is still shown.
            new Handler(Looper.getMainLooper()).postDelayed(new RemoteDismissTask(this, 0), 2000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(this, Client_Service.class);
        // Started as well as bound, so the service and its connection outlive the unbind in
        // onStop.
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        connectivityReceiver = new ConnectivityReceiver(this, 0);
        // Registered here and unregistered in onStop, one registration per visible period.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onResume() {
        super.onResume();
        isInForeground = true;
        // Message 1 goes out only once the TV is ready; refreshUi runs either way.
        if (isReady) {
            handler.sendEmptyMessage(1);
        }
        refreshUi();
    }

    @Override
    public void onPause() {
        isInForeground = false;
        // Sent before super.onPause, while this screen is still counted as resumed.
        handler.sendEmptyMessage(2);
        super.onPause();
    }

    @Override
    public void onStop() {
        // The null check keeps a second unregister from throwing IllegalArgumentException.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        if (bound) {
            if (clientService != null) {
                // Cleared before unbinding, so the service stops calling into a stopped screen.
                clientService.setListener(null, null);
            }
            unbindService(serviceConnection);
            bound = false;
            clientService = null;
            remoteFragment.clientSession = null;
        }
        super.onStop();
    }

    public void refreshUi() {
        updateState(getConnectionState());
    }

    /**
     * The remote view shows the service's state again once the current events are handled.
     */
    public void hideConnecting() {
        // Posted, not run now, so events already queued are handled first.
        handler.post(new RemoteDismissTask(this, 1));
    }

    public void updateState(int state) {
        // Null until the remote's view exists; before then the state is not shown.
        if (remoteView.statusView != null) {
            remoteView.statusView.setText(stateIds[state]);
        }
    }

    public int getConnectionState() {
        // Reads 0 while no service is bound.
        return clientService == null ? 0 : clientService.connectionState;
    }

    public void connectToSavedDevice() {
        // Without a service or a saved device nothing is sent, and the status keeps its text.
        if (clientService != null && PreferenceHelper.getSavedDevice(this) != null) {
            clientService.connectToSavedDevice();
            // Shows connecting at once, before the service reports anything.
            updateState(2);
        }
    }

    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        // Allowing state loss keeps a replace after onSaveInstanceState from throwing
        // IllegalStateException, at the cost of the change possibly not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.atv_fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * False once the code has been sent: the remote shows again while the TV checks it.
     */
    @Override
    public void setPairingActive(boolean active) {
        pairingActive = active;
        // True only records the flag; the pairing screen is shown elsewhere.
        if (!active) {
            dismissPairing();
        }
    }

    @Override
    public void resetPairingState() {
        resetState();
    }

    public void resetState() {
        pairingActive = false;
        // Only drops the reference; the fragment stays on screen until replaced.
        pairingFragment = null;
    }

    @Override
    public void dismissPairingDialog() {
        dismissPairing();
    }

    public void dismissPairing() {
        // Does nothing unless the pairing screen is the one shown.
        if (currentFragment instanceof PairingFragment) {
            showFragment(remoteFragment);
        }
    }
}
