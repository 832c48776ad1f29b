/*
 * Click handler for the pairing screen's two buttons, chosen by mode. Both branches hide the
 * keyboard and reach the client service through the fragment's pairingListener, which must be an
 * Android_Remote_Activity. Mode 0 cancels pairing on the channel and resets the activity. Any
 * other mode submits the typed code on the channel and marks pairing inactive.
 */
package app.remote.control;

import android.util.Log;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

import obtara.ChannelBase;

public final class PairingClickListener implements View.OnClickListener {
    public final int mode;
    public final PairingFragment owner;

    public PairingClickListener(PairingFragment pairingFragment, int i) {
        this.mode = i;
        this.owner = pairingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PairingFragment pairingFragment = this.owner;
                int i = PairingFragment.INITIAL_STATE;
                pairingFragment.hideKeyboard();
                Android_Remote_Activity activity = (Android_Remote_Activity) pairingFragment.pairingListener;
                Client_Service client_Service = activity.clientService;
                // With no service, the cancel is skipped silently; with a service but no channel,
                // a warning is logged. In every case the pairing is dismissed and the state reset
                // below.
                if (client_Service != null) {
                    ChannelBase channelBase = client_Service.channel;
                    if (channelBase != null) {
                        channelBase.cancelPairing();
                    } else {
                        Log.w("LstnrSrvc", "Not connected, cannot cancel pairing");
                    }
                }
                activity.dismissPairing();
                activity.resetState();
                return;
            default:
                PairingFragment fragment = this.owner;
                fragment.pairingCancelled = true;
                fragment.hideKeyboard();
                // Disables the button and input before sending, so the code cannot be edited or
                // resubmitted from this screen.
                fragment.pairButton.setEnabled(false);
                fragment.codeInput.setEnabled(false);
                PairingListener listener = fragment.pairingListener;
                String code = fragment.codeInput.getText().toString();
                Android_Remote_Activity android_Remote_Activity = (Android_Remote_Activity) listener;
                Client_Service service = android_Remote_Activity.clientService;
                if (service != null) {
                    ChannelBase channel = service.channel;
                    if (channel != null) {
                        // The typed text goes to the channel as it is, even when it is empty.
                        channel.onCommand(code);
                    } else {
                        Log.w("LstnrSrvc", "Not connected, cannot set pairing secret");
                    }
                }
                android_Remote_Activity.setPairingActive(false);
                return;
        }
    }
}
