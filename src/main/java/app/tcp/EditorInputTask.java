/*
 * Posts an InputTask to the voice session's owner carrying the editor info, the restarting flag
 * and the extracted text. Before posting, it sets the owner's cursorMonitoring flag, so the flag
 * is already in place when the posted task runs.
 */
package app.tcp;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import obtara.InputTask;
import obtara.VoiceSession;

import remote.RemoteControlFragment;

public final class EditorInputTask implements Runnable {
    public final RemoteControlFragment owner;
    public final EditorInfo editorInfo;
    public final boolean restarting;
    public final ExtractedText extractedText;
    public final boolean monitorCursor;

    /**
     * The field restarting is filled from the cursorUpdatesRequested argument, and monitorCursor
     * from the restarting argument. A caller's fourth and fifth-position flags land accordingly.
     */
    public EditorInputTask(RemoteControlFragment owner, EditorInfo editorInfo, boolean cursorUpdatesRequested, ExtractedText extractedText, boolean restarting) {
        this.owner = owner;
        this.editorInfo = editorInfo;
        this.restarting = cursorUpdatesRequested;
        this.extractedText = extractedText;
        this.monitorCursor = restarting;
    }

    @Override
    public final void run() {
        TcpClient client = (TcpClient)owner.client;
        VoiceSession session = client.voiceSession;
        session.owner.cursorMonitoring = monitorCursor;
        InputTask task = new InputTask(session, editorInfo, restarting, extractedText);
        session.owner.post(task);
    }
}
