package app.tcp;

import java.io.IOException;
import java.io.InputStream;

import obtara.ConnectionTask;
import obtara.NsdSession;

/**
 * The app's pairing callback of a TCP channel (kind 5, over the channel's ConnectionTask), and the
 * frame reader of its connection.
 */
public final class PairingCallback {
    public final int kind;
    public final ConnectionTask task;

    public PairingCallback(int kind, ConnectionTask task) {
        this.kind = kind;
        this.task = task;
    }

    /**
     * The pairing thread ended; result 2 connects the channel again (with a new pairing the TV now
     * accepts the client certificate).
     */
    public final void onPairingEnded(int result) {
        // task.owner must be an NsdSession.
        NsdSession session = (NsdSession) task.owner;
        // Cleared before any reconnect, so the connect below runs with no pairing client set.
        session.pairingClient = null;
        if (result == 2) {
            // Other results leave the channel unconnected.
            session.connect();
        }
    }

    /**
     * Reads one frame (a 4-byte header, then the payload length it gives) into buffer and returns its
     * size; -5 at the end of the stream, -1 for a header that is not a frame's.
     */
    public static int readFrame(InputStream input, byte[] buffer) throws IOException {
        // A stream that ends inside the header or the payload gives -5; a partial frame is never
        // returned.
        if (!readFully(input, buffer, 0, 4)) {
            return -5;
        }
        // Only the marker byte is checked here; the type byte is left to the parser.
        if (buffer[0] != 1) {
            return -1;
        }
        // The payload can be up to 65535 bytes, so buffer must hold at least 65539.
        int length = ((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF);
        if (!readFully(input, buffer, 4, length)) {
            return -5;
        }
        // Example: length 10 returns 14, the header plus the payload.
        return length + 4;
    }

    private static boolean readFully(InputStream input, byte[] buffer, int offset, int count) throws IOException {
        int done = 0;
        while (done < count) {
            // read may return fewer bytes than asked, so the loop continues until count is
            // reached.
            int n = input.read(buffer, offset + done, count - done);
            // -1 from read marks the end of the stream.
            if (n < 0) {
                return false;
            }
            done += n;
        }
        return true;
    }
}
