/*
 * Holds an ImageVector behind the Held interface, so Held.unwrap returns the plain icon; wy1.b
 * produces these.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ui.Held;

/** An ImageVector (icon) as the camera, gallery and detection screens type it. */
public final class xy1 implements Held {
    public final ImageVector value;

    public xy1(ImageVector value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
