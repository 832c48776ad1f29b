/*
 * Holds class-wide packet byte templates, a 65539-byte buffer and a lock, all static and shared by
 * every user, plus a per-instance lastSentTime starting at 0.
 */
package app.tcp;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

public final class PacketConstants {

    public static final byte[] PING_PACKET = { 0x01, 0x15, 0x00, 0x00 };
    public static final byte[] VOLUME_PACKET = { 0x01, 0x0b, 0x00, 0x00 };
    public static final byte[] MUTE_PACKET = { 0x01, 0x0c, 0x00, 0x00 };

    public static final ByteBuffer packetBuffer = ByteBuffer.allocate(65539);

    public static final ReentrantLock sendLock = new ReentrantLock();

    public long lastSentTime = 0;
}
