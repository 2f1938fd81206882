/*
 * Key frames come every 30 frames whatever interval the codec was configured with, and the SPS
 * always states 1280x720 whatever the picture size.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * STAND-IN for the phone's hardware H.264 encoder (the codec HAL is not served here). It turns each
 * raw picture into one access unit in Annex-B form, as the hardware codec's output buffer holds it:
 * a key frame (the first and then every {@link #KEY_INTERVAL}th) carries SPS, PPS and an IDR
 * slice, the others one non-IDR slice. The slice data is a sample of the picture's bytes (every
 * 64th, kept non-zero so that no start code appears inside), not real compression. Robolectric's
 * MediaCodec shadow runs it: {@code ShadowMediaCodec.addEncoder("video/avc", new
 * CodecConfig(inputSize, outputSize, new StandInH264Encoder()::process))}.
 */
public final class StandInH264Encoder {
    public static final int KEY_INTERVAL = 30;
    /** Baseline profile, level 3.1, 1280x720 (80x45 macroblocks, no cropping, no VUI). */
    private static final byte[] SPS = {0x67, 0x42, (byte) 0xC0, 0x1F, (byte) 0xDA, 0x01, 0x40, 0x16, (byte) 0xE4};
    private static final byte[] PPS = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
    private static final byte[] START = {0, 0, 0, 1};

    private int frames;

    /** Encodes the picture in {@code in} (its remaining bytes) into {@code out}. */
    public synchronized void process(ByteBuffer in, ByteBuffer out) {
        boolean key = frames++ % KEY_INTERVAL == 0;
        if (key) {
            out.put(START).put(SPS);
            out.put(START).put(PPS);
        }
        out.put(START);
        out.put((byte) (key ? 0x65 : 0x41));
        int room = out.remaining();
        for (int i = in.position(); i < in.limit() && room > 0; i += 64, room--) {
            out.put((byte) (in.get(i) | 1));
        }
    }
}
