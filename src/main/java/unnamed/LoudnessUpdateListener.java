/*
 * A loudness-codec update callback that returns each update's Bundle unchanged.
 */
package unnamed;

import android.media.LoudnessCodecController$OnLoudnessCodecUpdateListener;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController$OnLoudnessCodecUpdateListener {
    public final TaggedHolder listener;

    public LoudnessUpdateListener(TaggedHolder taggedHolder) {
        this.listener = taggedHolder;
    }

    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        // getClass() only forces a NullPointerException if listener is null; the holder is not
        // otherwise used.
        this.listener.getClass();
        return bundle;
    }
}
