/*
 * Shows the pairing-code screen for the remote activity. onAttach requires the host to implement
 * PairingListener, and onCreateView inflates the layout and wires the code field and the cancel
 * and pair buttons to helper listeners. onResume clears the field and raises the soft keyboard,
 * and onPause cancels pairing on the channel unless pairingCancelled is set. onPause casts the
 * listener to Android_Remote_Activity, so the host must be that activity. codeInput exists only
 * after onCreateView, which the fragment lifecycle runs before onResume and onPause.
 */
package app.remote.control;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import obtara.ChannelBase;

import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.R;

public class PairingFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    public EditText codeInput;
    public TextView pairButton;
    public View rootView;
    public PairingListener pairingListener;
    /**
     * Cleared on every resume; while it is false, onPause cancels pairing on the channel, resets
     * the activity's pairing state and dismisses its dialog.
     */
    public boolean pairingCancelled;

    @Override
    public final void onPause() {
        super.onPause();
        if (!pairingCancelled) {
            Android_Remote_Activity activity = (Android_Remote_Activity) pairingListener;
            Client_Service service = activity.clientService;
            // Without a client service the channel step is skipped, yet the activity still resets
            // its pairing state and dismisses the dialog; a null channel only logs a warning.
            if (service != null) {
                ChannelBase channel = service.channel;
                if (channel != null) {
                    channel.cancelPairing();
                } else {
                    Log.w("LstnrSrvc", "Not connected, cannot cancel pairing");
                }
            }
            activity.resetPairingState();
            activity.dismissPairingDialog();
        }
        hideKeyboard();
    }

    @Override
    public final void onResume() {
        super.onResume();
        pairingCancelled = false;
        codeInput.setText("");
        codeInput.requestFocus();
        // Right after clearing, the text length is 0, so the caret lands at position 0 before the
        // keyboard is shown.
        codeInput.setSelection(codeInput.getText().length());
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(codeInput, 0);
    }

    /**
     * Needs codeInput to be created first, so it must not run before onCreateView.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked at attach time, so every later use of pairingListener sees a host that
        // implements the interface.
        if (activity instanceof PairingListener) {
            pairingListener = (PairingListener) activity;
        } else {
            throw new ClassCastException(
                    activity.toString() + " must implement OnPairingListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pairing_fragment, container, false);
        codeInput = rootView.findViewById(R.id.txt_pair);
        codeInput.setOnFocusChangeListener(
                new PairingCodeFocusListener(1, this));
        TextView cancelButton = rootView.findViewById(R.id.btn_pCancel);
        // Both buttons share PairingClickListener and are told apart by the index: 0 for cancel, 1
        // for pair.
        cancelButton.setOnClickListener(new PairingClickListener(this, 0));
        pairButton = rootView.findViewById(R.id.btn_pair);
        pairButton.setOnClickListener(new PairingClickListener(this, 1));
        return rootView;
    }
}
