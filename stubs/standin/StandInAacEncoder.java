/*
 * Output grows with input: 1,600 PCM bytes give 101 bytes.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * STAND-IN for the phone's hardware AAC encoder (the codec HAL is not served here). Each PCM
 * buffer becomes one raw AAC access unit as the codec's output buffer holds it: the bytes are a
 * sample of the PCM (every 16th), not real compression, with no ADTS header. Robolectric's
 * MediaCodec shadow runs it: {@code ShadowMediaCodec.addEncoder("audio/mp4a-latm", new
 * CodecConfig(inputSize, outputSize, new StandInAacEncoder()::process))}.
 */
public final class StandInAacEncoder {
    /** Encodes the PCM in {@code in} (its remaining bytes) into {@code out}. */
    public void process(ByteBuffer in, ByteBuffer out) {
        // A real encoder's first bits of a raw frame (element id SCE/CPE) are never all zero.
        out.put((byte) 0x21);
        for (int i = in.position(); i < in.limit() && out.hasRemaining(); i += 16) {
            out.put(in.get(i));
        }
    }
}
