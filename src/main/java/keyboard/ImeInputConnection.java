/*
 * Wraps an editor's InputConnection so each edit made through it is also mirrored to the remote
 * connection held by the given Ime_Util. Most editing calls first forward to that remote
 * connection, cast to RemoteInputConnection, and then let the wrapped local connection apply the
 * edit and supply the result. Read calls ask the remote side first and fall back to the local
 * connection when it has no answer. A few calls stay purely local, while performEditorAction goes
 * only to the remote side.
 */
package keyboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.LocalUtils.Ime_Util;

import app.remote.control.RemoteInputConnection;

public final class ImeInputConnection extends InputConnectionWrapper {
  /**
   * Every forwarding method reads remoteConnection from this object at call time rather than
   * keeping its own copy.
   */
  public final Ime_Util target;

    public ImeInputConnection(Ime_Util util, InputConnection connection ) {
        // Passing false makes the wrapper immutable, so setTarget cannot later replace the local
        // connection.
        super(connection,  false);
        this.target=util;
    }

    public final boolean beginBatchEdit() {
        ((RemoteInputConnection) this.target.remoteConnection).beginBatchEdit();
        // The remote side gets the call first, and the boolean result comes only from the local
        // editor.
        return super.beginBatchEdit();
    }

    public final boolean clearMetaKeyStates(int states) {
        // Meta-key state is cleared only locally; the remote connection is not told.
        return super.clearMetaKeyStates(states);
    }

    public final boolean commitCompletion(CompletionInfo info) {
        ((RemoteInputConnection) this.target.remoteConnection).commitCompletion(info);
        return super.commitCompletion(info);
    }

    public final boolean commitCorrection(CorrectionInfo info) {
        // Only dereferences the remote connection, so a null one throws NullPointerException; the
        // correction itself is applied just to the local editor.
        this.target.remoteConnection.getClass();
        return super.commitCorrection(info);
    }

    public final boolean commitText(CharSequence text, int newCursorPosition) {
        ((RemoteInputConnection) this.target.remoteConnection).commitText(text, newCursorPosition);
        return super.commitText(text, newCursorPosition);
    }

    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        ((RemoteInputConnection) this.target.remoteConnection).deleteSurroundingText(beforeLength, afterLength);
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    public final boolean endBatchEdit() {
        ((RemoteInputConnection) this.target.remoteConnection).endBatchEdit();
        return super.endBatchEdit();
    }

    public final boolean finishComposingText() {
        ((RemoteInputConnection) this.target.remoteConnection).finishComposingText();
        return super.finishComposingText();
    }

    public final int getCursorCapsMode(int reqModes) {
        int capsMode = ((RemoteInputConnection) this.target.remoteConnection).getCursorCapsMode(reqModes);
        // A remote result of -1 means it has no caps mode, so the local editor's mode is returned;
        // a remote 0 is returned unchanged.
        return -1 == capsMode ? super.getCursorCapsMode(reqModes) : capsMode;
    }

    public final  ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        ExtractedText extractedText = ((RemoteInputConnection) this.target.remoteConnection).getExtractedText(request, flags);
        // A null remote result falls back to the local editor, so remote text always wins when
        // present; the three text getters below use the same fallback.
        if (extractedText == null) {
            extractedText = super.getExtractedText(request, flags);
        }

        return extractedText;
    }

    public final  CharSequence getSelectedText(int flags) {
        CharSequence selectedText = ((RemoteInputConnection) this.target.remoteConnection).getSelectedText(flags);
        if (selectedText == null) {
            selectedText = super.getSelectedText(flags);
        }

        return selectedText;
    }

    public final  CharSequence getTextAfterCursor(int length, int flags) {
        CharSequence textAfterCursor = ((RemoteInputConnection) this.target.remoteConnection).getTextAfterCursor(length, flags);
        if (textAfterCursor == null) {
            textAfterCursor = super.getTextAfterCursor(length, flags);
        }

        return textAfterCursor;
    }

    public final  CharSequence getTextBeforeCursor(int length, int flags) {
        CharSequence textBeforeCursor = ((RemoteInputConnection) this.target.remoteConnection).getTextBeforeCursor(length, flags);
        if (textBeforeCursor == null) {
            textBeforeCursor = super.getTextBeforeCursor(length, flags);
        }

        return textBeforeCursor;
    }

    public final boolean performContextMenuAction(int id) {
        ((RemoteInputConnection) this.target.remoteConnection).performContextMenuAction(id);
        return super.performContextMenuAction(id);
    }

    public final boolean performEditorAction(int editorAction) {
        ((RemoteInputConnection) this.target.remoteConnection).performEditorAction(editorAction);
        // The editor action never reaches the local editor, and true is reported whatever the
        // remote call did.
        return true;
    }

    public final boolean performPrivateCommand( String action,  Bundle data) {
        // Private commands and the fullscreen report below skip the remote connection entirely.
        return super.performPrivateCommand(action, data);
    }

    public final boolean reportFullscreenMode(boolean enabled) {
        return super.reportFullscreenMode(enabled);
    }

    public final boolean requestCursorUpdates(int cursorUpdateMode) {
        ((RemoteInputConnection) this.target.remoteConnection).requestCursorUpdates(cursorUpdateMode);
        return super.requestCursorUpdates(cursorUpdateMode);
    }

    public final boolean sendKeyEvent( KeyEvent event) {
        ((RemoteInputConnection) this.target.remoteConnection).sendKeyEvent(event);
        // Each key event is sent to both sides, so a key that edits text is applied on the remote
        // side and locally.
        return super.sendKeyEvent(event);
    }

    public final boolean setComposingRegion(int start, int end) {
        ((RemoteInputConnection) this.target.remoteConnection).setComposingRegion(start, end);
        // The same start and end indices go to both connections without any adjustment.
        return super.setComposingRegion(start, end);
    }

    public final boolean setComposingText( CharSequence text, int newCursorPosition) {
        ((RemoteInputConnection) this.target.remoteConnection).setComposingText(text, newCursorPosition);
        return super.setComposingText(text, newCursorPosition);
    }

    public final boolean setSelection(int start, int end) {
        ((RemoteInputConnection) this.target.remoteConnection).setSelection(start, end);
        return super.setSelection(start, end);
    }
}
