/*
 * Carries a frame's bytes, size, pending rotation and timestamp together. data is the caller's
 * array itself, not a copy, so a producer that reuses its buffer changes frames it has already
 * handed out.
 */
package unnamed;

/** One NV21 camera frame as the stream outputs receive it, with the rotation it still needs. */
public final class RawFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestampNs;

    public RawFrame(byte[] data, int width, int height, int rotation, long timestampNs) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
}
