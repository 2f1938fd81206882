/*
 * An immutable holder for a freshly created MediaCodec; configuring, starting and releasing it are
 * left to the receiver.
 */
package unnamed;

import android.media.MediaCodec;

/** A codec just created by type (AudioEncoderSupplier, EncoderTask), handed to its owner to configure and start. */
public final class Encoder {
    public final MediaCodec codec;

    public Encoder(MediaCodec codec) {
        this.codec = codec;
    }
}
