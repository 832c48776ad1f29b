package com.bratevio.irRemote.irblaster.tvremote.App_Utilities.LocalUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import keyboard.ImeInputConnection;
import keyboard.KeyboardInputConnection;

/**
 * The remote screen's text field: what the user types goes to the TV's editor (through
 * remoteConnection) as well as into the field.
 */
public class Ime_Util extends AppCompatEditText {
    /**
     * Where edits go on the TV; the remote screen sets it.
     */
    public KeyboardInputConnection remoteConnection;
    /**
     * The TV editor's settings, applied to the keyboard when one is known.
     */
    public EditorInfo remoteEditorInfo;

    public Ime_Util(Context context) {
        super(context);
    }

    public Ime_Util(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super runs first because it fills outAttrs with this field's defaults; the TV editor's
        // input type and IME options are written over them afterwards.
        InputConnection local = super.onCreateInputConnection(outAttrs);
        EditorInfo remote = remoteEditorInfo;
        if (remote != null) {
            outAttrs.inputType = remote.inputType;
            outAttrs.imeOptions = remote.imeOptions;
        }
        // Without a local connection or a TV link, typing stays in this field only, and a null
        // local connection is passed on as it is.
        if (local == null || remoteConnection == null) {
            return local;
        }
        return new ImeInputConnection(this, local);
    }

    /**
     * The TV editor's suggestions, offered by the keyboard.
     */
    public void setCompletions(CompletionInfo[] completions) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.displayCompletions(this, completions);
        }
    }

    /**
     * Shows the keyboard for this field, or hides it.
     */
    public void setActive(boolean active) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (active) {
            requestFocus();
            // restartInput makes the keyboard ask for a new connection, so a remoteEditorInfo set
            // since the last one takes effect.
            imm.restartInput(this);
            imm.showSoftInput(this, 0);
        } else {
            // The keyboard is hidden while the field still has focus and its window token, and
            // only then is focus cleared.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            clearFocus();
        }
    }

    /**
     * The TV's voice input events (RemoteClientCallback): the TV sends none (app.tcp.PacketParser),
     * so there is nothing to show.
     */
    public void setSoundLevel(int level) {
    }

    /**
     * Does nothing.
     */
    public void stop() {
    }
}
