/*
 * Relays events from the remote-control client channel to Android_Remote_Activity. Connection
 * events toggle the activity's isReady flag, hide the connecting indicator and refresh the UI.
 * readiness becomes true only in onClientReady. Editor, text-input, completion and sound-level
 * events reach the remote fragment only while it or the secondary fragment is attached and
 * current. Pairing requests show a PairingFragment when the activity is in the foreground. In the
 * background they cancel pairing through the client service's channel. The connecting field is
 * cleared when text input starts or finishes and set on a sound-level change.
 */
package app.remote;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import client.ClientListener;

import obtara.RemoteDeviceInfo;
import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.LocalUtils.Ime_Util;

import app.remote.control.PairingFragment;
import app.remote.control.RemoteController;

import obtara.BluetoothAgent;
import obtara.ChannelBase;
import obtara.ResponseTimeoutException;

import prefs.PreferenceHelper;

public final class RemoteClientCallback extends ClientListener {

    public final Android_Remote_Activity activity;
    /**
     * Set to true by onSoundLevelChanged and reset by both text-input callbacks. No callback here
     * reads it.
     */
    public boolean connecting = false;

    // constructors

    public RemoteClientCallback(Android_Remote_Activity activity){
        super(0);
        this.activity = activity;
    }

    // overrides

    @Override public void onServiceReady(ChannelBase labeldView){
        int[] stateIds = Android_Remote_Activity.stateIds;
        activity.refreshUi();
    }

    @Override public void onClientConnected(ChannelBase remoteDevice) {
        // A connected client is not yet usable, so readiness waits for onClientReady.
        activity.isReady = false;
        if(PreferenceHelper.getSavedDevice(activity) != null) {
            if (activity.isInForeground){
                // The task is posted to the UI thread because this callback may arrive on another
                // thread. It is posted only when a saved device exists and the activity is
                // visible.
                activity.runOnUiThread(new HideConnectingTask(29, this));
            }
        }
        if (activity.isInForeground) {
            activity.refreshUi();
        }
    }

    @Override public void onClientDisconnected(ChannelBase remoteDevice) {
        activity.isReady = false;
        activity.refreshUi();
    }

    @Override
    public void onClientError(ChannelBase v, Exception e) {
        // String.format gives the placeholder the message text, which may be the string null for
        // exceptions without a message.
        Log.e("ObtaRa.CrRmtActivity", String.format("Received exception; %s ", e.getMessage()));
        boolean isTimeout = e instanceof ResponseTimeoutException;
    }

    @Override
    public void onClientReject(ChannelBase v, int numAttempts) {
        activity.isReady = false;
        // The indicator is hidden before the state update, so the UI reflects the rejection
        // without a lingering spinner.
        activity.hideConnecting();
        activity.updateState(activity.getConnectionState());
    }

    @Override public void onClientConnectFailed(ChannelBase device) {
        Log.e("ObtaRa.CrRmtActivity", "Client failed to connect... " + device);
        activity.hideConnecting();
        activity.refreshUi();
    }

    @Override
    public void onClientReady(ChannelBase client) {
        activity.isReady = true;
        if(activity.isInForeground) {
            Handler handler = activity.handler;
            // Passing null removes every pending message and callback on the handler before
            // message 1 is sent. Queued earlier work cannot run after the ready transition.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
        }
        activity.hideConnecting();
        // A non-null client is cast to BluetoothAgent, which throws ClassCastException for any
        // other ChannelBase type. A null build info only logs and returns.
        if (client==null) {
            Log.w("ObtaRa.CrRmtActivity","trying to log but device is null");
        } else {
            if (((BluetoothAgent)client).buildInfo == null) {
                Log.w("ObtaRa.CrRmtActivity","trying to log but build info is null");
                return;
            }
        }
    }

    @Override public void onDeviceChanged(BluetoothAgent client, boolean wasChanged) {
    }

    @Override
    public void onEditorStarted(ChannelBase client, EditorInfo info, boolean restarting, ExtractedText extractedText) {
        // When ignoreNextEditor is set, this one event's editor data is not stored. The flag is
        // then cleared, so exactly one event is skipped.
        if (!activity.ignoreNextEditor) {
            activity.extractedText = extractedText;
            activity.editorInfo = info;
        }
        boolean visible = false;
        activity.ignoreNextEditor = false;

        // The keyboard opens only when every condition holds: fragment attached, current, activity
        // in foreground, host present, added, not hidden, and its view attached to a window and
        // VISIBLE. Otherwise visible stays false.
        if (Android_Remote_Activity.isAttached(activity.remoteFragment)) {
            RemoteController remote = activity.remoteFragment;
            // Requires the remote fragment to be current, the activity visible, and getActivity() non-null.
            if (activity.currentFragment == remote && activity.isInForeground && remote.getActivity() != null) {
                // the keyboard is only shown while the remote fragment is visible
                if (remote.getHost() != null && remote.isAdded() && !remote.isHidden()) {
                    View view = remote.getView();
                    // A non-null window token means the view is currently attached to a window.
                    if (view != null && view.getWindowToken() != null && remote.getView().getVisibility() == View.VISIBLE) {
                        visible = true;
                    }
                }
                if (visible) {
                    remote.showKeyboard(true);
                }
            }
        }
    }

    @Override
    public void onListenerDetached() {
    }

    @Override
    public void onTextInputFinished(ChannelBase client) {
        connecting = false;
        // Either fragment being current routes the stop to remoteFragment's inputView. The
        // secondary fragment has no input view of its own here.
        if ((Android_Remote_Activity.isAttached(activity.remoteFragment) && activity.currentFragment == activity.remoteFragment) || (Android_Remote_Activity.isAttached(activity.secondaryFragment) && activity.currentFragment == activity.secondaryFragment)) {
            activity.remoteFragment.inputView.stop();
        }
    }

    @Override
    public void onTextInputStarted(ChannelBase client) {
        connecting = false;

        // The same fragment test as the other input callbacks. A match shows input on
        // remoteFragment even when the secondary fragment is current.
        if ((Android_Remote_Activity.isAttached(activity.remoteFragment) && activity.currentFragment == activity.remoteFragment) || (Android_Remote_Activity.isAttached(activity.secondaryFragment) && activity.currentFragment == activity.secondaryFragment)) {
            activity.remoteFragment.showInput();
        }
    }

    @Override
    public void onDeviceEvent(BluetoothAgent client, int err, Bundle args) {
    }

    @Override public void onCompletionsUpdated(ChannelBase client, CompletionInfo[] comp) {
        if ((Android_Remote_Activity.isAttached(activity.remoteFragment) && activity.currentFragment == activity.remoteFragment) || (Android_Remote_Activity.isAttached(activity.secondaryFragment) && activity.currentFragment == activity.secondaryFragment)) {
            Ime_Util ime = activity.remoteFragment.imeUtil;
            // imeUtil may be null, and completions are then dropped without error.
            if (ime!=null) {
                ime.setCompletions(comp);
            }
        }
    }

    @Override public void onPairingCancelled(ChannelBase client) {
        activity.refreshUi();
        // The keyboard is closed only if the remote fragment is attached and current. Otherwise,
        // only the UI refresh happens.
        if (Android_Remote_Activity.isAttached(activity.remoteFragment)) {
            if (activity.currentFragment == activity.remoteFragment) {
                activity.remoteFragment.showKeyboard(false);
            }
        }
    }

    @Override public void onPairingRequested(ChannelBase client) {
        if (activity.isInForeground) {
            // This guard prevents stacking a second pairing screen. The PairingFragment is created
            // lazily once and reused on later requests.
            if (!(activity.currentFragment instanceof PairingFragment)) {
                if (activity.pairingFragment == null) {
                    activity.pairingFragment = new PairingFragment();
                }
                activity.showFragment(activity.pairingFragment);
            }
        } else {
            // In the background no pairing screen can be shown, so the request is cancelled. With
            // no client service, nothing is cancelled. With a service but no channel, a warning is
            // logged.
            activity.hideConnecting();
            Client_Service listenerService = activity.clientService;
            if (listenerService!=null) {
                ChannelBase remoteDevice = listenerService.channel;
                if (remoteDevice!=null) {
                    remoteDevice.cancelPairing();
                } else {
                    Log.w("LstnrSrvc","Not connected, cannot cancel pairing");
                }
            }
        }
    }

    @Override public void onSoundLevelChanged(ChannelBase client, int soundLevel) {
        if ((Android_Remote_Activity.isAttached(activity.remoteFragment) && activity.currentFragment == activity.remoteFragment) || (Android_Remote_Activity.isAttached(activity.secondaryFragment) && activity.currentFragment == activity.secondaryFragment)) {
            activity.remoteFragment.inputView.setSoundLevel(soundLevel);
        }
        // Only the first sound-level event after text input starts or finishes changes the flag.
        // Later ones leave it true.
        if (!connecting) {
            connecting = true;
        }
    }

    @Override public void onDeviceInfoUpdated(ChannelBase client, RemoteDeviceInfo deviceInfo) {
        // Tests bit 1 (value 2) of deviceInfo.features.
        boolean flagSet = (deviceInfo.features & 2L) != 0;
        if (flagSet) {
            Client_Service service = activity.clientService;
        }
    }

    @Override
    public void onListenerAttached() {
    }
}
