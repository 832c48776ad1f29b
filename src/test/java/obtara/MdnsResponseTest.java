package obtara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.ref.SoftReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The mDNS answer parser and the responder's cache, on a message built here. */
@RunWith(RobolectricTestRunner.class)
public class MdnsResponseTest {
    static final String TYPE = "_androidtvremote._tcp.local.";
    final MdnsResponder responder = new MdnsResponder(new ConnectionFactory(RuntimeEnvironment.getApplication(), TYPE), TYPE, null);

    /** PTR, SRV, AAAA and two A records, every name after the first compressed. */
    static byte[] answer(int flags) {
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        // Header: id 0, the flags byte (0x84 is a response with AA set, 0 makes it a query), no
        // questions, 1 answer, 0 authority and 4 additional records, 12 bytes in all.
        bytes(m, 0, 0, flags, 0, 0, 0, 0, 1, 0, 0, 0, 4);
        // The first record passes owner -1, so this name at offset 12 is the PTR's owner and the
        // target of every pointer to 12.
        MdnsResponse.writeName(m, TYPE);
        // The record header is 10 bytes (type, class, TTL, length), so the PTR's rdata, the
        // instance name, starts there.
        int instance = m.size() + 10;
        record(m, -1, 12, 3, 'D', 'e', 'n', 0xC0, 12);
        // The SRV's 2-byte owner pointer, 10-byte header and 6 bytes of priority, weight and port
        // come before the host label.
        int host = m.size() + 12 + 6;
        // Port 0x1942 is 6466. The pointer 12+1+16+1+4 = 34 skips the "_androidtvremote" and
        // "_tcp" labels, so the host reads "den.local.".
        record(m, instance, 33, 0, 0, 0, 0, 0x19, 0x42, 3, 'd', 'e', 'n', 0xC0, 12 + 1 + 16 + 1 + 4);
        record(m, host, 28, 0xFE, 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
        record(m, host, 1, 10, 0, 0, 5);
        record(m, host, 1, 10, 0, 0, 6);
        return m.toByteArray();
    }

    static void record(ByteArrayOutputStream m, int owner, int type, int... rdata) {
        if (owner >= 0) {
            // Only the low pointer byte is written, so every owner offset must be under 256.
            bytes(m, 0xC0, owner);
        }
        // Class IN and TTL 120; the length is one byte, so rdata must stay under 256 bytes.
        bytes(m, 0, type, 0, 1, 0, 0, 0, 120, 0, rdata.length);
        bytes(m, rdata);
    }

    static void bytes(ByteArrayOutputStream m, int... b) {
        for (int x : b) {
            m.write(x);
        }
    }

    @Test
    public void compressedNamesAreFollowedAndOnlyTheFirstIpv4AddressIsCached() {
        byte[] data = answer(0x84);
        MdnsResponse response = MdnsResponse.parse(data, data.length, TYPE);
        assertEquals("Den." + TYPE, response.serviceName);
        assertEquals("den.local.", response.hostname);
        assertEquals(6466, response.port);
        assertEquals(2, response.addresses.size());

        responder.handleResponse(response);
        // Both A records parse, but the cache holds the first: 10.0.0.5.
        assertEquals("/10.0.0.5", responder.owner.serviceCache.get("den.local.").info.address.toString());
    }

    @Test
    public void queriesAndCutMessagesAreNotAnswers() {
        byte[] query = answer(0);
        assertNull(MdnsResponse.parse(query, query.length, TYPE));
        byte[] data = answer(0x84);
        // 60 bytes is the 12-byte header, 29 for the type name, the 16-byte PTR, the SRV's pointer
        // and one byte of its type, so the cut falls inside a record.
        assertNull(MdnsResponse.parse(data, 60, TYPE));
    }

    @Test
    public void aKnownAnswerIsDroppedOnceHalfItsTtlHasPassed() {
        byte[] data = answer(0x84);
        responder.records.add(new SoftReference<>(MdnsResponse.parse(data, data.length, TYPE).record));
        // With a TTL of 120, half is 60 s. The record is kept at exactly 60 s and dropped one
        // second later.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        responder.evictExpired();
        assertEquals(1, responder.records.size());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        responder.evictExpired();
        assertTrue(responder.records.isEmpty());
    }

    @Test
    public void aServiceWithoutAnAddressEqualsAndHashesAsTheSameServiceWithOne() throws Exception {
        MdnsServiceInfo resolved = new MdnsServiceInfo("Den", (Inet4Address) InetAddress.getByName("10.0.0.5"), "den.local.", 6466, new ArrayList());
        MdnsServiceInfo unresolved = new MdnsServiceInfo("Den", null, "den.local.", 6466, new ArrayList());
        // Equality and the hash ignore the address, so a service resolved later matches its
        // unresolved entry.
        assertEquals(resolved, unresolved);
        assertEquals(resolved.hashCode(), unresolved.hashCode());
    }
}
