/*
 * Wraps a packed colour word for use as an object. Black, white and transparent are read once from
 * CameraUi when the class initializes and stay fixed after that.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** A packed Compose colour (as a value, or boxed for a gradient's list), as a capture card's content names it. */
public final class ColorValue {
    public static final long BLACK = CameraUi.black();
    public static final long WHITE = CameraUi.white();
    public static final long TRANSPARENT = CameraUi.transparent();

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        return CameraUi.withAlpha(color, alpha);
    }
}
