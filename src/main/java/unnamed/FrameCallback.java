/*
 * Receives one frame's bytes in a ParsableByteArray together with its timestamp.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public interface FrameCallback {
    void onFrame(long timestamp, ParsableByteArray data);
}
