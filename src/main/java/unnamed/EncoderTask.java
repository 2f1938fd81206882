/*
 * Runs one of two jobs on a VideoEncoder, chosen by the kind byte. Kind 0 formats the encoder's
 * settings into a one-line description. Every other kind resets its pending codec and muxer values
 * and wraps a new MediaCodec for the configured mime type in an Encoder. Both paths sit inside one
 * catch of Throwable that sends the throwable on through rethrowUnchecked.
 */
package unnamed;

import android.media.MediaCodec;

public final class EncoderTask implements in1 {
    public final byte kind;
    public final VideoEncoder config;

    public EncoderTask(VideoEncoder encoderConfig, byte kind) {
        this.kind = kind;
        this.config = encoderConfig;
    }

    @Override
    public final Object a() {
        try {
            byte kind = this.kind;
            VideoEncoder encoderConfig = this.config;
            switch (kind) {
                case 0:
                    String codecName = encoderConfig.codecName;
                    int width = encoderConfig.width;
                    int height = encoderConfig.height;
                    int fps = encoderConfig.fps;
                    int bitrate = encoderConfig.bitrate;
                    int colorFormat = encoderConfig.colorFormat;
                    EncoderInput requestedInput = encoderConfig.requestedInputLabel;
                    EncoderInput activeInput = encoderConfig.activeInputLabel;
                    // Example: width 1280, height 720, fps 30 and bitrate 4000000 give
                    // "<codecName> encoder started: 1280x720 @ 30fps, 4000000bps, colorFormat=…",
                    // followed by the two input labels.
                    StringBuilder sb = new StringBuilder(codecName);
                    sb.append(" encoder started: ");
                    sb.append(width);
                    sb.append("x");
                    sb.append(height);
                    sb.append(" @ ");
                    sb.append(fps);
                    sb.append("fps, ");
                    sb.append(bitrate);
                    sb.append("bps, colorFormat=");
                    sb.append(colorFormat);
                    sb.append(", requestedInput=");
                    sb.append(requestedInput);
                    sb.append(", activeInput=");
                    sb.append(activeInput);
                    return sb.toString();
                default:
                    // Both pending values are set to 0 before the codec is requested, so they stay
                    // reset even when createEncoderByType throws.
                    encoderConfig.pendingCodec.set(0);
                    encoderConfig.pendingMuxer = 0;
                    return new Encoder(MediaCodec.createEncoderByType(encoderConfig.mime));
            }
        } catch (Throwable th) {
            // The caught throwable leaves a() as it is, checked or not, with no wrapper around it.
            throw rethrowUnchecked(th);
        }
    }

    // Lets the checked exception of createEncoderByType pass through a method that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
