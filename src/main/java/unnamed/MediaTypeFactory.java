package unnamed;

import java.io.ByteArrayOutputStream;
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

    private static void writeLength(ByteArrayOutputStream out, int length) {
        out.write(length >> 24 & 0xff);
        out.write(length >> 16 & 0xff);
        out.write(length >> 8 & 0xff);
        out.write(length & 0xff);
    }
}
