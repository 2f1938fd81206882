/*
 * Holds the bytes of one NAL unit and whether it belongs to a key frame.
 */
package unnamed;

/** One NAL unit of the encoded stream; keyframe marks the units of a key frame. */
public final class Frame {
    public final byte[] data;
    public final boolean keyframe;

    public Frame(byte[] data, boolean keyframe) {
        this.data = data;
        this.keyframe = keyframe;
    }
}
