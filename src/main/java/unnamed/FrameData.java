/*
 * Carries one NV21 buffer with its width, height, rotation in degrees and capture time in
 * nanoseconds. The fields are final, but the array is stored as given and not copied; FrameCache
 * copies it before building one.
 */
package unnamed;

/** One NV21 camera frame with its size, rotation (degrees) and capture time. */
public final class FrameData {
    public final byte[] bytes;
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestampNs;

    public FrameData(byte[] bytes, int width, int height, int rotation, long timestampNs) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
}
