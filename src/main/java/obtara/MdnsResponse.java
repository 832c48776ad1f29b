package obtara;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import app.tcp.MdnsConstants;

/**
 * One service found in a DNS response (RFC 1035 message, RFC 6762/6763 records): the PTR record of
 * the service type names the instance, its SRV record gives the port and host name, its TXT record
 * the attributes, and the host's A records the IPv4 addresses. Names may be compressed.
 */
public final class MdnsResponse {
    public static final int TYPE_A = 1;
    public static final int TYPE_PTR = 12;
    public static final int TYPE_TXT = 16;
    public static final int TYPE_SRV = 33;

    public String serviceName;
    public String hostname;
    public int port;
    /**
     * The PTR record's time to live, in seconds.
     */
    public long ttl;
    public final ArrayList addresses = new ArrayList();
    public final ArrayList attributes = new ArrayList();
    /**
     * The PTR record as a known answer for later queries.
     */
    public RecordEntry record;

    /**
     * The service of this type in the message, or null for a query, a malformed message or one
     * without a PTR record of the type.
     */
    public static MdnsResponse parse(byte[] data, int length, String serviceType) {
        // The reader signals a short or malformed message by throwing. Both exceptions become
        // null, so a bad packet does not escape to the receive loop.
        try {
            return new Reader(data, length).read(serviceType);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A name as labels with a length byte each, ending with a zero byte.
     */
    public static void writeName(ByteArrayOutputStream out, String name) {
        // Empty labels are skipped, so "a.b" and "a.b." are written alike.
        for (String label : name.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(MdnsConstants.charset);
            out.write(bytes.length & 0x3F);
            out.write(bytes, 0, bytes.length & 0x3F);
        }
        out.write(0);
    }

    /**
     * Names match ignoring case and a trailing dot; null matches nothing.
     */
    public static boolean sameName(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = a.endsWith(".") ? a : a + ".";
        String y = b.endsWith(".") ? b : b + ".";
        return x.equalsIgnoreCase(y);
    }

    static final class Reader {
        final byte[] data;
        final int length;
        int pos;

        Reader(byte[] data, int length) {
            this.data = data;
            this.length = length;
        }

        /**
         * Bounds are checked against the packet length, not the array, so stale bytes past the
         * packet in a reused buffer are never read.
         */
        int u8(int at) {
            if (at >= length) {
                throw new IndexOutOfBoundsException("past the end of the message");
            }
            return data[at] & 0xFF;
        }

        int u16(int at) {
            return (u8(at) << 8) | u8(at + 1);
        }

        /**
         * Widened to long before the shift, so a TTL with its top bit set stays positive.
         */
        long u32(int at) {
            return ((long) u16(at) << 16) | u16(at + 2);
        }

        /**
         * Reads the name at pos (following compression pointers) and moves pos past it.
         */
        String name() {
            StringBuilder name = new StringBuilder();
            int at = pos;
            int end = -1;
            int jumps = 0;
            while (true) {
                int len = u8(at);
                if (len == 0) {
                    at++;
                    break;
                }
                // Top bits 11 mark a pointer whose other 14 bits are an offset from the message
                // start, e.g. C0 0C points to offset 12, just past the header.
                if ((len & 0xC0) == 0xC0) {
                    // More than 32 jumps means the pointers form a loop.
                    if (++jumps > 32) {
                        throw new IllegalArgumentException("compression loop");
                    }
                    // pos ends after the first pointer's two bytes, not where the followed name
                    // ends.
                    if (end < 0) {
                        end = at + 2;
                    }
                    at = ((len & 0x3F) << 8) | u8(at + 1);
                    continue;
                }
                // Top bits 01 and 10 do not start a plain label and are rejected.
                if ((len & 0xC0) != 0) {
                    throw new IllegalArgumentException("bad label");
                }
                if (at + 1 + len > length) {
                    throw new IndexOutOfBoundsException("label past the end");
                }
                name.append(new String(data, at + 1, len, MdnsConstants.charset)).append('.');
                at += 1 + len;
            }
            pos = end >= 0 ? end : at;
            return name.length() == 0 ? "." : name.toString();
        }

        MdnsResponse read(String serviceType) {
            // A message shorter than the 12-byte header, or with the QR bit clear (a query),
            // yields null.
            if (length < 12 || (u16(2) & 0x8000) == 0) {
                return null;
            }
            int questions = u16(4);
            // Answer, authority and additional sections are walked as one list, so SRV, TXT and A
            // records are found in any of them.
            int records = u16(6) + u16(8) + u16(10);
            pos = 12;
            for (int i = 0; i < questions; i++) {
                name();
                pos += 4;
            }
            String instance = null;
            long ptrTtl = 0;
            HashMap<String, int[]> ports = new HashMap<>();
            HashMap<String, String> targets = new HashMap<>();
            HashMap<String, ArrayList<String>> texts = new HashMap<>();
            HashMap<String, ArrayList<Inet4Address>> hosts = new HashMap<>();
            for (int i = 0; i < records; i++) {
                // Owners are lowercased so the later lookups by lowercase keys ignore case.
                String owner = name().toLowerCase();
                int type = u16(pos);
                // After the name come type (2 bytes), class (2, not read), TTL (4) and data length
                // (2), then the data.
                long recordTtl = u32(pos + 4);
                int rdLength = u16(pos + 8);
                int rdata = pos + 10;
                int next = rdata + rdLength;
                if (next > length) {
                    throw new IndexOutOfBoundsException("record past the end");
                }
                switch (type) {
                    case TYPE_PTR:
                        // Only the first PTR for the type counts.
                        if (instance == null && sameName(owner, serviceType)) {
                            pos = rdata;
                            instance = name();
                            ptrTtl = recordTtl;
                        }
                        break;
                    case TYPE_SRV:
                        if (rdLength >= 6) {
                            // SRV data holds priority, weight and port, two bytes each, then the
                            // target host name.
                            ports.put(owner, new int[]{u16(rdata + 4)});
                            pos = rdata + 6;
                            targets.put(owner, name());
                        }
                        break;
                    case TYPE_TXT: {
                        ArrayList<String> strings = new ArrayList<>();
                        int at = rdata;
                        while (at < next) {
                            int len = u8(at);
                            // Empty strings and strings that run past the record are skipped, and
                            // the walk still moves 1 + len bytes.
                            if (len > 0 && at + 1 + len <= next) {
                                strings.add(new String(data, at + 1, len, MdnsConstants.charset));
                            }
                            at += 1 + len;
                        }
                        texts.put(owner, strings);
                        break;
                    }
                    case TYPE_A:
                        // Records of any other length are ignored. Several A records for one host
                        // are all kept.
                        if (rdLength == 4) {
                            try {
                                byte[] raw = {data[rdata], data[rdata + 1], data[rdata + 2], data[rdata + 3]};
                                ArrayList<Inet4Address> list = hosts.get(owner);
                                if (list == null) {
                                    list = new ArrayList<>();
                                    hosts.put(owner, list);
                                }
                                list.add((Inet4Address) InetAddress.getByAddress(raw));
                            } catch (UnknownHostException e) {
                                // four bytes always make an address
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Each record ends at its declared length, however far name() read inside it.
                pos = next;
            }
            if (instance == null) {
                return null;
            }
            MdnsResponse response = new MdnsResponse();
            response.serviceName = instance;
            response.ttl = ptrTtl;
            String key = instance.toLowerCase();
            int[] port = ports.get(key);
            if (port != null) {
                response.port = port[0];
                response.hostname = targets.get(key);
            }
            ArrayList<String> strings = texts.get(key);
            if (strings != null) {
                response.attributes.addAll(strings);
            }
            if (response.hostname != null) {
                // Addresses come only from A records in this same message whose owner is the SRV
                // target.
                ArrayList<Inet4Address> list = hosts.get(response.hostname.toLowerCase());
                if (list != null) {
                    response.addresses.addAll(list);
                }
            }
            // Built from the names as text, so the known answer does not depend on this message's
            // compression offsets.
            response.record = new RecordEntry(ptrRecord(serviceType, instance, ptrTtl), ptrTtl);
            return response;
        }
    }

    /**
     * A PTR record in wire form with uncompressed names.
     */
    public static byte[] ptrRecord(String serviceType, String instance, long ttl) {
        // The data is written first because its length has to come before it.
        ByteArrayOutputStream rdata = new ByteArrayOutputStream();
        writeName(rdata, instance);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeName(out, serviceType);
        out.write(0);
        out.write(TYPE_PTR);
        out.write(0);
        out.write(1);
        // TTL as four big-endian bytes: 120 seconds gives 00 00 00 78.
        out.write((int) (ttl >>> 24) & 0xFF);
        out.write((int) (ttl >>> 16) & 0xFF);
        out.write((int) (ttl >>> 8) & 0xFF);
        out.write((int) ttl & 0xFF);
        out.write(rdata.size() >> 8);
        out.write(rdata.size() & 0xFF);
        byte[] bytes = rdata.toByteArray();
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
