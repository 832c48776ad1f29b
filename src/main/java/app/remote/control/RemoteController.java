package app.remote.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.LocalUtils.Ime_Util;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils.Android_touchpad_View;
import com.bratevio.irRemote.irblaster.tvremote.R;

import keyboard.ClientSession;
import obtara.BluetoothAgent;
import obtara.ChannelBase;

/**
 * The Android TV remote screen: keys (KeyTouchListener, by index), the control bar
 * (ControlClickListener), the touchpad that can stand in for the panels, and the text field whose
 * typing goes to the TV.
 */
public class RemoteController extends Fragment {
    /**
     * The key views in KeyTouchListener's index order.
     */
    public static final int[] KEY_VIEW_IDS = {
            R.id.atv_key_ch_up, R.id.atv_key_ch_down, R.id.atv_key_vol_up, R.id.atv_key_vol_down,
            R.id.atv_key_up, R.id.atv_key_left, R.id.atv_key_right,
            R.id.atv_key_0, R.id.atv_key_1, R.id.atv_key_2, R.id.atv_key_3, R.id.atv_key_4,
            R.id.atv_key_5, R.id.atv_key_6, R.id.atv_key_7, R.id.atv_key_8, R.id.atv_key_9,
            R.id.atv_key_down, R.id.atv_key_ok, R.id.atv_key_home,
            R.id.atv_key_previous, R.id.atv_key_rewind, R.id.atv_key_forward, R.id.atv_key_next,
            R.id.atv_key_back, R.id.atv_key_power, R.id.atv_key_mute};
    /**
     * The control bar's views in ControlClickListener's index order.
     */
    public static final int[] CONTROL_VIEW_IDS = {
            R.id.atv_ctrl_cast, R.id.atv_ctrl_pad, R.id.atv_ctrl_basic, R.id.atv_ctrl_connect, R.id.atv_ctrl_hide_keyboard};

    public ClientSession clientSession;
    /**
     * The text field; the same view serves as keyboard target, IME helper and voice input view.
     */
    public Ime_Util imeUtil;
    public Ime_Util keyboardView;
    public Ime_Util inputView;
    /**
     * 0 the key panels are shown, 1 the touchpad.
     */
    public int mode;
    public Android_touchpad_View overlay;
    public View buttonsRow;
    public View numberPad;
    public View extraPanel;
    public View mainPanel;
    public TextView statusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.atv_remote_controller, container, false);
        statusView = root.findViewById(R.id.atv_status);
        mainPanel = root.findViewById(R.id.atv_main_panel);
        buttonsRow = root.findViewById(R.id.atv_buttons_row);
        numberPad = root.findViewById(R.id.atv_number_pad);
        extraPanel = root.findViewById(R.id.atv_extra_panel);
        overlay = root.findViewById(R.id.atv_touchpad);
        // Touchpad gestures reach the TV as press-and-release pairs through TouchpadKeySender.
        overlay.setListener(new TouchpadKeySender(this));
        imeUtil = root.findViewById(R.id.atv_input);
        // All three names refer to one view, so state set through one is seen through the others.
        keyboardView = imeUtil;
        inputView = imeUtil;
        imeUtil.remoteConnection = new RemoteInputConnection(this);
        Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Index i is KeyTouchListener's key index, so reordering KEY_VIEW_IDS remaps keys.
        for (int i = 0; i < KEY_VIEW_IDS.length; i++) {
            root.findViewById(KEY_VIEW_IDS[i]).setOnTouchListener(new KeyTouchListener(this, vibrator, i));
        }
        for (int i = 0; i < CONTROL_VIEW_IDS.length; i++) {
            // The same rule applies to CONTROL_VIEW_IDS and ControlClickListener's index.
            root.findViewById(CONTROL_VIEW_IDS[i]).setOnClickListener(new ControlClickListener(this, i));
        }
        // The screen starts with the key panels.
        mode = 0;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the status shows the current connection state.
        refresh();
    }

    /**
     * A touch on a key view: down presses the key on the TV, up or cancel releases it.
     */
    public void dispatchKey(int keyCode, MotionEvent event, View view) {
        // Read once, so the check and the send use the same session.
        ClientSession session = clientSession;
        // With no session, touches are dropped and nothing is queued.
        if (session == null) {
            return;
        }
        int action = event.getActionMasked();
        // Only down, up and cancel send anything; moves are ignored. A cancelled touch still
        // releases the key on the TV.
        if (action == MotionEvent.ACTION_DOWN) {
            ((Client_Service) session).sendKeyEvent(keyCode, KeyEvent.ACTION_DOWN);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ((Client_Service) session).sendKeyEvent(keyCode, KeyEvent.ACTION_UP);
        }
    }

    /**
     * Shows the keyboard for the TV's editor (with its settings and text), or hides it.
     */
    public void showKeyboard(boolean show) {
        if (keyboardView == null) {
            return;
        }
        // Editor settings and text are copied only when showing; hiding leaves the field's text as
        // it is.
        if (show && getActivity() instanceof Android_Remote_Activity) {
            Android_Remote_Activity activity = (Android_Remote_Activity) getActivity();
            keyboardView.remoteEditorInfo = activity.editorInfo;
            // With no extracted text, the field keeps its current contents.
            if (activity.extractedText != null && activity.extractedText.text != null) {
                keyboardView.setText(activity.extractedText.text);
                // The cursor goes to the end of the copied text.
                keyboardView.setSelection(keyboardView.getText().length());
            }
        }
        keyboardView.setActive(show);
    }

    /**
     * The TV's text input started: the text field is shown.
     */
    public void showInput() {
        if (inputView != null) {
            inputView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The advanced mode adds the media keys.
     */
    public void setAdvancedMode(boolean advanced) {
        if (extraPanel != null) {
            // INVISIBLE rather than GONE keeps the panel's space, so the layout does not shift
            // when the mode changes.
            extraPanel.setVisibility(advanced ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void connectSession() {
        Client_Service service = (Client_Service) clientSession;
        if (service == null) {
            return;
        }
        // A Bluetooth channel is enabled before reconnecting; disconnectSession disables it again.
        if (service.channel instanceof BluetoothAgent) {
            ((BluetoothAgent) service.channel).settings.enabled = true;
        }
        service.connectToSavedDevice();
    }

    public void disconnectSession() {
        Client_Service service = (Client_Service) clientSession;
        if (service == null) {
            return;
        }
        ChannelBase channel = service.channel;
        if (channel != null) {
            // Disabled before disconnecting; connectSession enables it again.
            if (channel instanceof BluetoothAgent) {
                ((BluetoothAgent) channel).settings.enabled = false;
            }
            channel.disconnect();
        }
    }

    /**
     * Shows the connection state.
     */
    public void refresh() {
        if (statusView == null) {
            return;
        }
        // Without the remote activity, state 0 is shown.
        int state = 0;
        if (getActivity() instanceof Android_Remote_Activity) {
            state = ((Android_Remote_Activity) getActivity()).getConnectionState();
        }
        // state indexes stateIds, so getConnectionState must stay within the array's bounds.
        statusView.setText(Android_Remote_Activity.stateIds[state]);
    }
}
