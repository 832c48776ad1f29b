package obtara;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import client.ClientListener;

/**
 * An editor started on the remote side (its info, whether it restarted, and its text).
 */
public final class InputTask implements Runnable {
    public final VoiceSession session;
    public final EditorInfo editorInfo;
    public final boolean restarting;
    public final ExtractedText extractedText;

    public InputTask(VoiceSession session, EditorInfo editorInfo, boolean restarting, ExtractedText extractedText) {
        this.session = session;
        this.editorInfo = editorInfo;
        this.restarting = restarting;
        this.extractedText = extractedText;
    }

    @Override
    public final void run() {
        // The listener is looked up when the task runs. With none, this editor start is dropped
        // rather than held for later.
        ClientListener listener = session.listener();
        if (listener != null) {
            listener.onEditorStarted(session.owner, editorInfo, restarting, extractedText);
        }
    }
}
