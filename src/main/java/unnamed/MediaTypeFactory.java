/*
 * Builds byte framings with ByteArrayOutputStream. encodeChunks and buildNalUnits copy the list
 * and call joinLengthPrefixed, which writes each non-empty unit behind a 32-bit length.
 * wrapWithTag puts the tag's bytes and a 32-bit payload length ahead of the payload.
 * buildAvcConfig assembles a decoder configuration record, writing its SPS and PPS through
 * writeLengthPrefixed behind 16-bit lengths. The two try blocks pass every failure through
 * rethrow, so checked exceptions escape without being declared.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The web H.264 framing (VideoFrameHandler 0): NAL units each behind a four-byte big-endian length,
 * and a four-letter tag (LCV1, LCK1 for a batch with a keyframe) with the payload's length before it.
 * joinLengthPrefixed, wrapWithTag, buildAvcConfig and writeLengthPrefixed are
 * MediaUtils'.
 */
public final class MediaTypeFactory {
    private MediaTypeFactory() {
    }

    /** joinLengthPrefixed over the units. */
    public static byte[] encodeChunks(List<byte[]> units) {
        // Copying into a new ArrayList leaves the caller's list untouched; a null list throws
        // NullPointerException.
        return joinLengthPrefixed(new ArrayList(units));
    }

    /** Concatenates non-empty units, each preceded by a four-byte big-endian length. */
    public static byte[] joinLengthPrefixed(ArrayList units) {
        try {
            int size = units.size();
            int capacity = 0;
            int i = 0;
            while (i < size) {
                Object unit = units.get(i);
                i++;
                // Capacity also counts empty units, which are skipped below, so it may overshoot.
                capacity += ((byte[]) unit).length + 4;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream(capacity);
            int count = units.size();
            int j = 0;
            while (j < count) {
                Object unit = units.get(j);
                j++;
                byte[] data = (byte[]) unit;
                // Empty units are dropped entirely, not written as a zero length. For example, [AA
                // BB] and [] give 00 00 00 02 AA BB. A null element throws.
                if (data.length == 0) {
                    continue;
                }
                int length = data.length;
                // The shifts take the length's bytes from high to low and each cast keeps only the
                // low 8 bits, so 70000 gives 00 01 11 70.
                stream.write(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8),
                        (byte) length});
                stream.write(data);
            }
            byte[] joined = stream.toByteArray();
            joined.getClass();
            return joined;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Prefixes the payload with the tag and a four-byte big-endian length. */
    public static byte[] wrapWithTag(String tag, byte[] payload) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(payload.length + 8);
            // How many bytes the tag becomes depends on CharsetHolder.charset; the length field
            // counts only the payload, not the tag.
            byte[] bytes = tag.getBytes(CharsetHolder.charset);
            bytes.getClass();
            stream.write(bytes);
            // For example, a 300-byte payload gets 00 00 01 2C after the tag. The +8 capacity
            // covers a 4-byte tag and the length.
            stream.write(payload.length >> 24 & 0xff);
            stream.write(payload.length >> 16 & 0xff);
            stream.write(payload.length >> 8 & 0xff);
            stream.write(payload.length & 0xff);
            stream.write(payload);
            byte[] wrapped = stream.toByteArray();
            wrapped.getClass();
            return wrapped;
        } catch (Throwable thrown) {
            // Rethrows checked IOExceptions unchanged, without wrapping or declaring them.
            throw rethrow(thrown);
        }
    }

    /** The AVC sample form RTMP video carries: the units each behind a four-byte length. */
    public static byte[] buildNalUnits(List<byte[]> units) {
        return encodeChunks(units);
    }

    /** Builds an AVC decoder configuration record from one SPS and one PPS. */
    public static byte[] buildAvcConfig(byte[] sps, byte[] pps) throws IOException {
        // A null SPS or PPS throws NullPointerException here, before anything is written.
        sps.getClass();
        pps.getClass();
        // The avcC layout is version 1, then profile, compatibility and level copied from SPS
        // bytes 1 to 3 (with fixed fallbacks when the SPS is shorter).
        ByteArrayOutputStream stream = new ByteArrayOutputStream(sps.length + 16 + pps.length);
        stream.write(1);
        // Java bytes are signed, but write(int) keeps only the low 8 bits, so a byte such as 0xE0
        // is written unchanged.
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
        // For example, a 20-byte SPS and a 4-byte PPS give 6 + 2 + 20 + 1 + 2 + 4 = 35 bytes,
        // within the sps + pps + 16 capacity.
        byte[] record = stream.toByteArray();
        record.getClass();
        return record;
    }

    /** Writes the data preceded by its length as two big-endian bytes. */
    public static void writeLengthPrefixed(ByteArrayOutputStream stream, byte[] data) throws IOException {
        // For example, a 300-byte unit is preceded by 01 2C.
        stream.write(data.length >> 8 & 0xff);
        // The length field has two bytes, so data must be at most 65535 bytes; for anything longer
        // only the low 16 bits of the length are written.
        stream.write(data.length & 0xff);
        stream.write(data);
    }

    /** Lets any Throwable, checked or not, escape: "throw rethrow(e)". */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails. Callers infer T as an unchecked type, and
        // because the method never returns, callers can put throw in front of the call.
        throw (T) thrown;
    }
}
