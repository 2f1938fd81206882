/*
 * Holds the latest frame in a volatile field, so a reader on another thread sees the newest
 * complete FrameData.
 */
package unnamed;

/** The latest camera frame, kept for snapshots (StreamingManager.captureJpegFrame). */
public final class FrameCache {
    public volatile FrameData frame;

    /** Keeps a copy of the frame, since the camera reuses its buffers. */
    public final void put(byte[] nv21, int width, int height, int rotation, long timestampNs) {
        // The whole reference is replaced rather than an old buffer being refilled. A reader that
        // still holds an earlier FrameData therefore keeps consistent bytes.
        this.frame = new FrameData(java.util.Arrays.copyOf(nv21, nv21.length), width, height, rotation, timestampNs);
    }
}
