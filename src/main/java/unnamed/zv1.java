/*
 * Forwards an icon draw to CameraUi.icon, unwrapping the vector and the composer, so screens keep
 * their own holder types.
 */
package unnamed;

import unnamed.ui.CameraUi;
import unnamed.ui.ModifierView;

/** The material Icon as the camera, gallery and detection screens call it. */
public final class zv1 {
    private zv1() {
    }

    /** Icon(vector, contentDescription, modifier, tint). */
    public static void a(xy1 icon, String description, Object modifier, long tint, yj0 composer, int changed, int defaults) {
        // A null modifier falls back to qr2.b; changed and defaults are not passed on, and
        // CameraUi.icon always receives 0.
        CameraUi.icon(icon.value, description, modifier == null ? ModifierView.unwrap(qr2.b) : ModifierView.unwrap(modifier),
                tint, composer.composer, 0);
    }
}
