package app.tcp;

import android.util.Log;

import remote.RemoteControlFragment;

/**
 * Reads the frames a TV sends (01 | type | u16 big-endian payload length | payload). parse returns
 * the frame's type when the frame was taken, or -1 for a frame that is malformed or of a type not
 * read here; the reader then reports it as unparsed data (TcpClientHandler message 6). Each taken
 * frame becomes a task over the client's event adapter (ClearTask, ClosingTask, EditorInputTask,
 * ExecutorTask 0/1, FlushTask).
 */
public final class PacketParser {
    public final RemoteControlFragment adapter;

    public PacketParser(RemoteControlFragment adapter) {
        this.adapter = adapter;
    }

    public final int parse(byte[] frame) {
        if (frame.length < 4 || frame[0] != 1) {
            Log.w("TcpClient", "Malformed frame of " + frame.length + " bytes");
            return -1;
        }
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        if (length != frame.length - 4) {
            Log.w("TcpClient", "Frame length " + length + " does not match " + (frame.length - 4));
            return -1;
        }
        ((TcpClient) adapter.client).onDataReceived();
        int type = frame[1] & 0xFF;
        return dispatch(type, frame);
    }

    /**
     * No frame type from the TV is read yet.
     */
    public final int dispatch(int type, byte[] frame) {
        Log.d("TcpClient", "Frame of type " + type + " not read");
        return -1;
    }
}
