/*
 * packetize turns one payload into whole 188-byte packets, and splitPayloads cuts such a run into
 * datagram-sized chunks. Each next*Cc method returns its PID's current counter and then advances
 * it modulo 16, which fits the counter argument of packetize. tablesPending starts true, and this
 * class never clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Cuts PES packets and PSI sections into 188-byte transport stream packets, and keeps the 4-bit
 * continuity counter of each PID. {@link #tablesPending} asks for PAT and PMT ahead of the next
 * picture (at the start and at each keyframe).
 */
public final class TsMuxer {
    public static final int PACKET_SIZE = 188;
    /** Seven TS packets: the usual UDP/SRT payload. */
    public static final int DATAGRAM_SIZE = 7 * PACKET_SIZE;

    public boolean tablesPending = true;
    private int patCc;
    private int pmtCc;
    private int videoCc;
    private int audioCc;

    /**
     * Returns the value before advancing it, so successive calls give 0, 1, …, 15 and then 0
     * again. The other three counters work the same way.
     */
    public int nextPatCc() {
        int cc = patCc;
        patCc = (cc + 1) & 0xF;
        return cc;
    }

    public int nextPmtCc() {
        int cc = pmtCc;
        pmtCc = (cc + 1) & 0xF;
        return cc;
    }

    public int nextVideoCc() {
        int cc = videoCc;
        videoCc = (cc + 1) & 0xF;
        return cc;
    }

    public int nextAudioCc() {
        int cc = audioCc;
        audioCc = (cc + 1) & 0xF;
        return cc;
    }

    /**
     * The TS packets that carry {@code payload} on {@code pid}: the first has
     * payload_unit_start_indicator set, and the last is filled up with adaptation field stuffing.
     * {@code counter} gives each packet's continuity counter.
     */
    public static byte[] packetize(int pid, byte[] payload, Function0<Integer> counter) {
        // Computes the ceiling of length over 184, with a floor of 1. For example, 400 bytes give
        // 3 packets carrying 184, 184 and 32 bytes; an empty payload still gives one packet of
        // pure stuffing.
        int count = Math.max(1, (payload.length + 183) / 184);
        byte[] out = new byte[count * PACKET_SIZE];
        int offset = 0;
        for (int i = 0; i < count; i++) {
            int at = i * PACKET_SIZE;
            int length = Math.min(184, payload.length - offset);
            out[at] = 0x47;
            // The top five PID bits go into the low bits of this byte, and (byte) pid on the next
            // line keeps the low eight bits.
            out[at + 1] = (byte) ((i == 0 ? 0x40 : 0) | ((pid >> 8) & 0x1F));
            out[at + 2] = (byte) pid;
            // Called once per packet, so the counter advances by the packet count.
            int cc = counter.invoke() & 0xF;
            int start = at + 4;
            if (length < 184) {
                // adaptation field: its length byte, then flags 0 and 0xFF stuffing
                int fieldLength = 183 - length;
                out[at + 3] = (byte) (0x30 | cc);
                out[start] = (byte) fieldLength;
                // With 183 payload bytes, fieldLength is 0, and the lone length byte is the whole
                // padding, with no flags byte.
                if (fieldLength > 0) {
                    out[start + 1] = 0;
                    for (int k = start + 2; k <= start + fieldLength; k++) out[k] = (byte) 0xFF;
                }
                start += 1 + fieldLength;
            } else {
                out[at + 3] = (byte) (0x10 | cc);
            }
            System.arraycopy(payload, offset, out, start, length);
            offset += length;
        }
        return out;
    }

    /** Splits a run of TS packets into datagram payloads of at most seven packets. */
    public static List<byte[]> splitPayloads(byte[] packets) {
        ArrayList<byte[]> out = new ArrayList<>();
        // For example, 15 packets (2820 bytes) give chunks of 1316, 1316 and 188 bytes.
        for (int offset = 0; offset < packets.length; offset += DATAGRAM_SIZE) {
            int end = Math.min(packets.length, offset + DATAGRAM_SIZE);
            byte[] chunk = new byte[end - offset];
            System.arraycopy(packets, offset, chunk, 0, chunk.length);
            out.add(chunk);
        }
        return out;
    }
}
