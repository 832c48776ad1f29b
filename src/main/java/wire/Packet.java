package wire;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * One frame of the XML pairing wire form: the sender's name, the protocol version, a type byte and the
 * payload (the 64-byte header is written and read by MultiRoleHelper kind 28).
 */
public final class Packet {
    public final String sender;
    public final int version;
    public final byte type;
    public final byte[] payload;

    /**
     * The payload array is stored as given, not copied.
     */
    public Packet(String sender, int version, byte type, byte[] payload) {
        this.sender = sender;
        this.version = version;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Reads exactly count bytes; the end of the stream before that is an EOFException.
     */
    public static byte[] readBytes(InputStream input, int count) throws IOException {
        // A count of 0 gives an empty array without reading; a negative count throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[count];
        int done = 0;
        while (done < count) {
            // read may return fewer bytes than asked, so the loop resumes at done; e.g. 64 wanted,
            // 40 read, then 24 more asked for.
            int n = input.read(bytes, done, count - done);
            if (n < 0) {
                // -1 is the end of the stream; the message keeps how far the read got.
                throw new EOFException("Stream ended after " + done + " of " + count + " bytes");
            }
            done += n;
        }
        return bytes;
    }
}
