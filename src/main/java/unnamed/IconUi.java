/*
 * Forwards an icon call to CameraUi.icon. It unwraps the modifier with ModifierView.unwrap and
 * passes the wrapped composer's inner composer, with 0 as the changed flags.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ui.CameraUi;
import unnamed.ui.ModifierView;

/** Icon as a capture card's content calls it. */
public final class IconUi {
    private IconUi() {
    }

    public static void icon(ImageVector icon, String contentDescription, Object modifier, long tint, Composer composer, int changed, int defaults) {
        CameraUi.icon(icon, contentDescription, ModifierView.unwrap(modifier), tint, composer.composer, 0);
    }
}
