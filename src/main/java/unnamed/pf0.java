/*
 * Keeps three colour constants from CameraUi as packed longs, read once when the class loads. An
 * instance holds one packed colour in a.
 */
package unnamed;

import unnamed.ui.CameraUi;

/**
 * A Compose Color (its packed value boxed) as the camera, gallery and detection screens name it,
 * with the Color constants they read and b = copy(alpha).
 */
public final class pf0 {
    public static final long b = CameraUi.black();
    public static final long c = CameraUi.white();
    public static final long f = CameraUi.transparent();
    /** The class's stability marker, which generated equals and hashCode read. */
    public static final int h = 0;

    public final long a;

    public pf0(long value) {
        this.a = value;
    }

    /** color.copy(alpha = alpha). */
    public static long b(long color, float alpha) {
        // The static method b and the static field b can share a name because Java keeps methods
        // and fields apart. The result is a new packed long, and the input is left as it was.
        return CameraUi.withAlpha(color, alpha);
    }
}
