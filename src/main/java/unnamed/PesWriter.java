/*
 * Builds transport stream payloads. pes wraps one frame with PTS and DTS, section wraps a PAT or
 * PMT body with a pointer field and CRC, and crc32 computes that CRC.
 */
package unnamed;

/**
 * MPEG-2 transport stream pieces (ISO/IEC 13818-1): PES packets and PSI sections. The program
 * is number 1 with its PMT on PID 4096, H.264 video on PID 256 (also the PCR PID) and AAC (ADTS)
 * audio on PID 257.
 */
public final class PesWriter {
    /** PAT body: transport stream 1, program 1 on PMT PID 4096. */
    public static final byte[] PAT = {
            0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
            0x00, 0x01, (byte) 0xF0, 0x00};
    /** PMT body: program 1, PCR on PID 256, stream type 0x1B (H.264) on 256, 0x0F (AAC) on 257. */
    public static final byte[] PMT = {
            0x02, (byte) 0xB0, 0x17, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
            (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
            0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
            0x0F, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00};

    private PesWriter() {
    }

    /**
     * A PES packet of {@code streamId} (0xE0 video, 0xC0 audio) with PTS and DTS in 90 kHz ticks.
     * The length field is 0 (unbounded, allowed for video) when the packet would not fit in it.
     */
    public static byte[] pes(int streamId, byte[] data, long pts, long dts) {
        byte[] out = new byte[19 + data.length];
        // Bytes 0 and 1 stay zero from array creation, so with this byte they form the 00 00 01
        // start code prefix.
        out[2] = 1;
        out[3] = (byte) streamId;
        // The length counts the bytes after the length field: 3 flag and header-length bytes, 10
        // timestamp bytes and the data. 1000 data bytes give 1013, and data over 65522 bytes
        // leaves the field 0.
        int length = 13 + data.length;
        if (length <= 0xFFFF) {
            out[4] = (byte) (length >> 8);
            out[5] = (byte) length;
        }
        out[6] = (byte) 0x80;
        out[7] = (byte) 0xC0;
        // Ten header bytes follow: the 5-byte PTS, then the 5-byte DTS.
        out[8] = 10;
        timestamp(out, 9, 0x3, pts);
        timestamp(out, 14, 0x1, dts);
        System.arraycopy(data, 0, out, 19, data.length);
        return out;
    }

    /** 33-bit timestamp in 5 bytes: 4-bit prefix, then 3/15/15 bits each followed by a marker bit. */
    private static void timestamp(byte[] out, int at, int prefix, long value) {
        // Values wrap at 33 bits; a PTS of 90000 is written as 31 00 05 BF 21.
        long ts = value & 0x1FFFFFFFFL;
        out[at] = (byte) ((prefix << 4) | (int) ((ts >> 29) & 0x0E) | 1);
        out[at + 1] = (byte) (ts >> 22);
        out[at + 2] = (byte) (((ts >> 14) & 0xFE) | 1);
        out[at + 3] = (byte) (ts >> 7);
        out[at + 4] = (byte) (((ts << 1) & 0xFE) | 1);
    }

    /** A PSI section as a TS payload: pointer field 0, the table body, then its CRC-32. */
    public static byte[] section(byte[] body) {
        byte[] out = new byte[body.length + 5];
        // Index 0 stays zero as the pointer field; the CRC covers the body only and is written
        // big-endian after it.
        System.arraycopy(body, 0, out, 1, body.length);
        int crc = crc32(body);
        out[body.length + 1] = (byte) (crc >>> 24);
        out[body.length + 2] = (byte) (crc >>> 16);
        out[body.length + 3] = (byte) (crc >>> 8);
        out[body.length + 4] = (byte) crc;
        return out;
    }

    /** CRC-32/MPEG-2: polynomial 0x04C11DB7, initial value all ones, no reflection, no final XOR. */
    public static int crc32(byte[] data) {
        // An empty array returns -1, the initial value; crc < 0 tests the top bit before each
        // shift.
        int crc = -1;
        for (byte value : data) {
            crc ^= (value & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }
}
