/*
 * Callback for each output video frame, carrying its timing and both format descriptions.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener {
    void onOutputFrame(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.Format format, MediaFormat mediaFormat);
}
