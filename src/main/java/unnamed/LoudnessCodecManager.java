/*
 * Tracks a set of media codecs and keeps them registered with one Android LoudnessCodecController
 * for an audio session. Rebuilding the controller closes the old one and re-adds every tracked
 * codec to the new one.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecManager {
    public LoudnessCodecController controller;
    public final HashSet codecs;

    public LoudnessCodecManager() {
        super();
        this.codecs = new HashSet();
    }

    public final void removeCodec(MediaCodec codec) {
        // Codecs that are not in the set are ignored, and the controller is told only when a
        // tracked codec is removed.
        if (!this.codecs.remove(codec)) {
            return;
        }
        LoudnessCodecController currentController = this.controller;
        if (currentController != null) {
            currentController.removeMediaCodec(codec);
        }
    }

    public final void recreateController(int audioSessionId) {
        LoudnessCodecController currentController = this.controller;
        if (currentController != null) {
            currentController.close();
            this.controller = null;
        }
        // A controller exists only after this call; before that, removal only updates the set.
        LoudnessCodecController loudnessCodecController = LoudnessCodecController.create(audioSessionId, LoudnessListener.INSTANCE, new LoudnessCallback());
        this.controller = loudnessCodecController;
        Iterator iterator = this.codecs.iterator();
        // Codecs the new controller rejects are dropped from the tracked set
        while (iterator.hasNext()) {
            MediaCodec mediaCodec = (MediaCodec) iterator.next();
            if (loudnessCodecController.addMediaCodec(mediaCodec)) continue;
            iterator.remove();
        }
    }
}
