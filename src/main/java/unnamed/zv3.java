/*
 * Provides one shared circle shape in field a and, from method a, a new rounded shape for each
 * call with one corner radius in dp.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** Rounded shapes as the camera, gallery and detection screens call them: a is CircleShape. */
public final class zv3 {
    public static final yv3 a = new yv3(CameraUi.circle());

    private zv3() {
    }

    /** RoundedCornerShape(radius dp). */
    public static yv3 a(float radius) {
        // Each call builds a new yv3; nothing is cached.
        return new yv3(CameraUi.rounded(radius));
    }
}
