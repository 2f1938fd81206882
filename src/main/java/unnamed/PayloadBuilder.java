/*
 * Turns access units into RTP packets for one stream. packetize walks the units, aac or video
 * builds each payload, and packet puts the header from the RtpSession in front. Every packet of
 * one access unit carries the same timestamp.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * RTP payload formats of the RTSP server, picked by kind: 2 = H.264 (RFC 6184: single NAL unit
 * packets and FU-A), 1 = H.265 (RFC 7798: single NAL unit packets and FU), 0 = AAC
 * (RFC 3640 AAC-hbr: one AU per packet behind a 16-bit AU header). The marker bit is set on the
 * last packet of an access unit.
 */
public final class PayloadBuilder {
    /** Largest RTP payload, so that packets stay below a common 1500-byte path MTU. */
    public static final int MAX_PAYLOAD = 1400;

    public final byte kind;

    public PayloadBuilder(byte kind) {
        this.kind = kind;
    }

    /** The packets (RTP header included) of one access unit made of {@code units}. */
    public List<byte[]> packetize(RtpSession session, int payloadType, List<byte[]> units, long timestamp) {
        ArrayList<byte[]> packets = new ArrayList<>();
        int count = units.size();
        for (int i = 0; i < count; i++) {
            byte[] unit = units.get(i);
            // Null or empty units produce no packet.
            if (unit == null || unit.length == 0) continue;
            boolean last = i == count - 1;
            switch (kind) {
                case 0:
                    packets.add(aac(session, payloadType, unit, timestamp));
                    break;
                case 1:
                    video(packets, session, payloadType, unit, timestamp, last, 2);
                    break;
                // Kind 2, and any kind other than 0 or 1, takes the H.264 path.
                default:
                    video(packets, session, payloadType, unit, timestamp, last, 1);
                    break;
            }
        }
        return packets;
    }

    private static byte[] packet(RtpSession session, int payloadType, long timestamp, boolean marker,
                                 byte[] prefix, byte[] data, int offset, int length) {
        byte[] header = session.buildHeader(payloadType, prefix.length + length, timestamp, marker);
        // The first 12 bytes of the header are used, followed by prefix and data in one new array,
        // so a caller may reuse its prefix array.
        byte[] packet = new byte[12 + prefix.length + length];
        System.arraycopy(header, 0, packet, 0, 12);
        System.arraycopy(prefix, 0, packet, 12, prefix.length);
        System.arraycopy(data, offset, packet, 12 + prefix.length, length);
        return packet;
    }

    /**
     * A unit that fits goes whole; a larger one is split into fragmentation units. The NAL header
     * ({@code headerSize} bytes: 1 for H.264, 2 for H.265) is dropped from the fragments and its
     * type carried in each FU header with the start and end bits.
     */
    private static void video(List<byte[]> out, RtpSession session, int payloadType, byte[] nal, long timestamp,
                              boolean lastUnit, int headerSize) {
        if (nal.length <= MAX_PAYLOAD) {
            out.add(packet(session, payloadType, timestamp, lastUnit, new byte[0], nal, 0, nal.length));
            return;
        }
        byte[] prefix;
        int type;
        if (headerSize == 1) {
            // FU indicator: F and NRI of the unit with type 28; FU header keeps the unit type.
            type = nal[0] & 0x1f;
            prefix = new byte[]{(byte) ((nal[0] & 0xe0) | 28), 0};
        } else {
            // PayloadHdr: the unit's header with type 49; FU header keeps the unit type.
            type = (nal[0] >> 1) & 0x3f;
            // 0x81 keeps the F bit and the first layer-id bit, type 49 fills the six bits between
            // them, and nal[1] copies the second header byte.
            prefix = new byte[]{(byte) ((nal[0] & 0x81) | (49 << 1)), nal[1], 0};
        }
        int fuHeader = prefix.length - 1;
        // For H.264 the 2-byte prefix leaves chunks of 1398, so a 3000-byte unit without its
        // 1-byte header becomes fragments of 1398, 1398 and 203 bytes.
        int chunk = MAX_PAYLOAD - prefix.length;
        int offset = headerSize;
        while (offset < nal.length) {
            int length = Math.min(chunk, nal.length - offset);
            // Start is set only on the fragment right after the dropped header and end only on the
            // one that reaches the unit's last byte; a unit of exactly 1400 bytes never gets here.
            boolean start = offset == headerSize;
            boolean end = offset + length == nal.length;
            prefix[fuHeader] = (byte) ((start ? 0x80 : 0) | (end ? 0x40 : 0) | type);
            // Only the final fragment of the last unit carries the marker.
            out.add(packet(session, payloadType, timestamp, end && lastUnit, prefix, nal, offset, length));
            offset += length;
        }
    }

    /** AU-headers-length 16 bits, then the AU size in 13 bits and index 0 in 3 bits. */
    private static byte[] aac(RtpSession session, int payloadType, byte[] frame, long timestamp) {
        int size = frame.length;
        // A 13-bit size holds at most 8191; a 371-byte frame gives bytes 0x0B and 0x98, which
        // together are 371 shifted left by three.
        byte[] auHeader = {0, 16, (byte) (size >> 5), (byte) (size << 3)};
        // Each AAC frame is a whole access unit, so its marker is always set.
        return packet(session, payloadType, timestamp, true, auHeader, frame, 0, size);
    }
}
