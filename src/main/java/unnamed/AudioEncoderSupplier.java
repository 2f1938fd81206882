/*
 * Produces one of two results from an AudioEncoderConfig, chosen by the kind byte. Kind 0 builds a
 * readable start message from the config's sample rate, channel count and bit rate. Any other kind
 * clears the config's pending codec and wraps a newly created AAC MediaCodec in an Encoder.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Objects;

public final class AudioEncoderSupplier implements Producer {
    public final byte kind;
    public final AudioEncoderConfig config;

    public AudioEncoderSupplier(AudioEncoderConfig encoderConfig, byte b) {
        this.kind = b;
        this.config = encoderConfig;
    }

    @Override
    public final Object invoke() {
        try {
            // Kind 0 only formats text. Every other value falls to the default branch and creates
            // a codec.
            switch (this.kind) {
                case 0:
                    AudioEncoderConfig encoderConfig = this.config;
                    int i = encoderConfig.sampleRate;
                    int i2 = encoderConfig.channelCount;
                    int i3 = encoderConfig.bitRate;
                    StringBuilder sb = new StringBuilder("AAC encoder started: ");
                    sb.append(i);
                    sb.append("Hz, ");
                    sb.append(i2);
                    sb.append("ch, ");
                    // For example, 44100, 2 and 128000 give "AAC encoder started: 44100Hz, 2ch,
                    // 128000bps".
                    return HelperUtils.appendIntString(sb, i3, "bps");
                default:
                    // The config's pending codec is cleared before the new encoder is built, so it
                    // does not keep the earlier one.
                    this.config.pendingCodec = null;
                    return new Encoder(Objects.requireNonNull(MediaCodec.createEncoderByType("audio/mp4a-latm")));
            }
        } catch (Throwable thrown) {
            // createEncoderByType can throw a checked IOException. rethrow passes it on unchanged
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the codec factory without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
