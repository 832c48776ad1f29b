/*
 * Shows a dialog holding one text field whose editor-action, key and text-change listeners are
 * wired in onCreateDialog, and offers static helpers that send Roku key presses to the selected
 * device. Each helper builds a KeyCommand for the selected device's host, wraps it in a
 * CommandRequest and runs it as an asynchronous keypress task with a LoggingCallback. onResume
 * relies on onCreateDialog having already set editText.
 */
package keyboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.RokuTvData.Pair_Available_RokuDevices;

import actions.RequestType;
import commands.KeyCommand;
import listeners.KeyboardKeyListener;
import requests.CommandRequest;
import tasks.ViewRunnable;

import java.util.ArrayDeque;

public class KeyboardDialogFragment extends DialogFragment {
    public EditText editText;
    public String text="";


    // Sends a Backspace key press to the selected Roku device
    public static void sendBackspace(KeyboardDialogFragment fragment) {
        fragment.getClass();
        // Stays empty when no device is selected or reading its host throws, so the command is
        // still built and sent with an empty host.
        String host = "";
        try {
            host = Pair_Available_RokuDevices.selectedDevice.host;
        } catch (Exception e) {
            ;
        }

        KeyCommand command = new KeyCommand(host, "Backspace");
      CommandRequest request = new CommandRequest(command, 18, null);
        // Mode 0 makes the callback log nothing, unlike the mode 1 used for literals.
        KeyCommandTask task = new KeyCommandTask(request, new LoggingCallback(0));
        RequestType[] params = new RequestType[]{RequestType.keypress};
        task.execute(params);
    }

    // Sends a literal character key press to the selected Roku device
    public static void sendLiteral(KeyboardDialogFragment fragment,  String keycode) {
        fragment.getClass();
        String  host = "";
        try {
            host = Pair_Available_RokuDevices.selectedDevice.host;
        } catch (Exception e) {
      }
        // Literal key names are prefixed, so keycode "a" becomes "Lit_a".
        KeyCommand action = new KeyCommand(host, "Lit_".concat(keycode));
        CommandRequest eventWrapper = new CommandRequest(action, 18, null);
          KeyCommandTask callback = new KeyCommandTask(eventWrapper, new LoggingCallback(1));
          RequestType[] params = new RequestType[]{RequestType.keypress};
        callback.execute(params);
        new ArrayDeque<>();

    }



    public final void onResume() {
        super.onResume();
        View focusView = this.editText;
        // The delayed runnable is posted only when the field actually took focus.
        if (focusView.requestFocus()) {
            // input_method is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager imm = (InputMethodManager)this.requireContext().getSystemService("input_method");
            // The runnable runs on the field's thread 100 ms later and receives this fragment, the
            // field and the input method manager.
            focusView.postDelayed(new ViewRunnable(this, focusView, imm, 20), 100L);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();
        // Inflated with no parent because AlertDialog.Builder.setView attaches the view itself.
        View dialogView = inflater.inflate(R.layout.key_layout, null);
        this.editText = (EditText)dialogView.findViewById(R.id.edit_text);
        this.editText.setOnEditorActionListener(new KeyboardDoneListener(1, this));
        this.editText.setOnKeyListener(new KeyboardKeyListener(this));
        this.editText.addTextChangedListener(new KeyboardTextWatcher(2, this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is made cancelable, and a dialog that already exists is made so too.
        this.setCancelable(true);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
           dialog.setCancelable(true);
        }

    }
}
