/*
 * Fields are final and set only by the constructor, which takes width, height and rotation exactly
 * as given.
 */
package unnamed;

/** The camera capture the encoded stream is bound to: its frame size and rotation. */
public final class CaptureBinding {
    public final int width;
    public final int height;
    public final int rotation;

    public CaptureBinding(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
