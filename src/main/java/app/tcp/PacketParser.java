package app.tcp;

import android.util.Log;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import java.nio.ByteBuffer;

import remote.RemoteControlFragment;

/**
 * Reads the frames a TV sends (01 | type | u16 big-endian payload length | payload). parse returns
 * the frame's type when the frame was taken, or -1 for a frame that is malformed or of a type not
 * read here; the reader then reports it as unparsed data (TcpClientHandler message 6). Each taken
 * frame runs a task over the client's event adapter (EditorInputTask, ExecutorTask 1, FlushTask),
 * which posts the event to the channel's handler.
 */
public final class PacketParser {
    public final RemoteControlFragment adapter;

    public PacketParser(RemoteControlFragment adapter) {
        this.adapter = adapter;
    }

    public final int parse(byte[] frame) {
        // The shortest frame is the 4-byte header with an empty payload, and the first byte must
        // be 1.
        if (frame.length < 4 || frame[0] != 1) {
            Log.w("TcpClient", "Malformed frame of " + frame.length + " bytes");
            return -1;
        }
        // Example: bytes 00 0A give a 10-byte payload, so the whole frame must be 14 bytes.
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        // The length must match exactly; extra or missing bytes reject the frame.
        if (length != frame.length - 4) {
            Log.w("TcpClient", "Frame length " + length + " does not match " + (frame.length - 4));
            return -1;
        }
        ((TcpClient) adapter.client).onDataReceived();
        int type = frame[1] & 0xFF;
        return dispatch(type, frame);
    }

    /**
     * What a TV sends, in the framing and value encoding of the app's own packets (big-endian
     * numbers; a string is 00, an int32 length and its bytes, or 01 for null), one type per task the
     * remote's jobs need:
     * 0x01 ready (u8 1 when the TV answers queries), sent by the TV once the handshake is done:
     * FlushTask 2 through the client's handler, so it follows the connected message (2) there;
     * 0x13 editor start (int32 inputType, int32 imeOptions, str hint, u8 restarting, u8 cursor
     * updates, str text, int32 selection start, int32 selection end): EditorInputTask;
     * 0x14 completions (int32 count, then int64 id, int32 position, str text, str label each):
     * ExecutorTask 1;
     * 0x15 keep-alive (empty): only counts as data;
     * 0x16 query reply (int64 request id, u8 kind: 0 none, 1 int32, 2 str, 3 str text, int32
     * selection start, int32 selection end): the query waiting on that id (awaitResult).
     */
    public final int dispatch(int type, byte[] frame) {
        // The buffer's limit ends at the payload, so a read past it throws
        // BufferUnderflowException.
        ByteBuffer in = ByteBuffer.wrap(frame, 4, frame.length - 4);
        TcpClient client = (TcpClient) adapter.client;
        switch (type) {
            case 0x01:
                // Any byte but 1 means the TV does not answer queries.
                client.voiceSession.owner.supportsResults = in.get() == 1;
                // Posted rather than run, so it comes after the connected message already queued
                // on that handler.
                client.handler.post(new FlushTask(adapter, 2));
                return type;
            case 0x13: {
                EditorInfo info = new EditorInfo();
                info.inputType = in.getInt();
                info.imeOptions = in.getInt();
                info.hintText = readString(in);
                boolean restarting = in.get() == 1;
                boolean cursorUpdates = in.get() == 1;
                // Runs on this thread; the task itself posts the event.
                new EditorInputTask(adapter, info, restarting, readExtractedText(in), cursorUpdates).run();
                return type;
            }
            case 0x14: {
                // The count is used as sent; a negative count throws NegativeArraySizeException.
                CompletionInfo[] completions = new CompletionInfo[in.getInt()];
                for (int i = 0; i < completions.length; i++) {
                    // Arguments are evaluated left to right, so the fields are read in wire order:
                    // id, position, text, label.
                    completions[i] = new CompletionInfo(in.getLong(), in.getInt(), readString(in), readString(in));
                }
                new ExecutorTask(adapter, 1, completions).run();
                return type;
            }
            case 0x15:
                return type;
            case 0x16: {
                long id = in.getLong();
                // Read as a signed byte; any kind other than 1 to 3 gives a null value.
                int kind = in.get();
                Object value = kind == 1 ? (Object) in.getInt() : kind == 2 ? readString(in) : kind == 3 ? readExtractedText(in) : null;
                // The waiting query is matched by id.
                client.voiceSession.owner.deliverResult(id, value);
                return type;
            }
            default:
                Log.d("TcpClient", "Frame of type " + type + " not read");
                return -1;
        }
    }

    public static String readString(ByteBuffer in) {
        // Any marker but 0 means null, with no length following it.
        if (in.get() != 0) {
            return null;
        }
        // Example: 00, then 00 00 00 03, then three bytes gives a 3-byte string.
        byte[] bytes = new byte[in.getInt()];
        in.get(bytes);
        // Decoded in the platform's default charset.
        return new String(bytes);
    }

    public static ExtractedText readExtractedText(ByteBuffer in) {
        ExtractedText text = new ExtractedText();
        text.text = readString(in);
        text.selectionStart = in.getInt();
        text.selectionEnd = in.getInt();
        return text;
    }
}
