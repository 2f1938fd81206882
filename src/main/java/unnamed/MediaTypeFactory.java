package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The web H.264 framing (VideoFrameHandler 0): NAL units each behind a four-byte big-endian length,
 * and a four-letter tag (LCV1, LCK1 for a batch with a keyframe) with the payload's length before it.
 * The same framing as MediaUtils.joinLengthPrefixed/wrapWithTag, which can't be built yet.
 */
public final class MediaTypeFactory {
    private MediaTypeFactory() {
    }

    /** Concatenates the non-empty units, each preceded by its four-byte big-endian length. */
    public static byte[] encodeChunks(List<byte[]> units) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] unit : units) {
            if (unit.length == 0) {
                continue;
            }
            writeLength(out, unit.length);
            out.write(unit, 0, unit.length);
        }
        return out.toByteArray();
    }

    /** Prefixes the payload with the tag and its four-byte big-endian length. */
    public static byte[] wrapWithTag(String tag, byte[] payload) {
        byte[] name = tag.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream(payload.length + name.length + 4);
        out.write(name, 0, name.length);
        writeLength(out, payload.length);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    /** The AVC sample form RTMP video carries: the units each behind a four-byte length. */
    public static byte[] buildNalUnits(List<byte[]> units) {
        return encodeChunks(units);
    }

    /** Builds an AVC decoder configuration record from one SPS and one PPS. */
    public static byte[] buildAvcConfig(byte[] sps, byte[] pps) throws IOException {
        sps.getClass();
        pps.getClass();
        // The avcC layout is version 1, then profile, compatibility and level copied from SPS
        // bytes 1 to 3 (with fixed fallbacks when the SPS is shorter).
        ByteArrayOutputStream stream = new ByteArrayOutputStream(sps.length + 16 + pps.length);
        stream.write(1);
        stream.write(1 < sps.length ? (int) sps[1] : 66);
        stream.write(2 < sps.length ? (int) sps[2] : 0);
        stream.write(3 < sps.length ? (int) sps[3] : 30);
        // 0xFF keeps the reserved bits set and declares 4-byte NAL length fields. 0xE1 keeps the
        // reserved bits and declares exactly one SPS.
        stream.write(255);
        stream.write(225);
        writeLengthPrefixed(stream, sps);
        // Exactly one PPS follows.
        stream.write(1);
        writeLengthPrefixed(stream, pps);
        byte[] record = stream.toByteArray();
        record.getClass();
        return record;
    }

    /** Writes the data preceded by its length as two big-endian bytes. */
    public static void writeLengthPrefixed(ByteArrayOutputStream stream, byte[] data) throws IOException {
        // For example, a 300-byte unit is preceded by 01 2C.
        stream.write(data.length >> 8 & 0xff);
        stream.write(data.length & 0xff);
        stream.write(data);
    }

    private static void writeLength(ByteArrayOutputStream out, int length) {
        out.write(length >> 24 & 0xff);
        out.write(length >> 16 & 0xff);
        out.write(length >> 8 & 0xff);
        out.write(length & 0xff);
    }
}
