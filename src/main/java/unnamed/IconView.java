/*
 * Two Icon entry points: draw hands its arguments to IconUi.icon unchanged, and show rewraps the
 * composer through yj0.of and hands everything to zv1.a.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The material Icon as the label lambdas call it, with the composer in the qo2 wrapper. */
public final class IconView {
    private IconView() {
    }

    /** Icon(vector, contentDescription, modifier, tint), as the camera screen's server status row calls it. */
    public static void draw(ImageVector icon, String description, Object modifier, long tint, Composer composer, int changed, int defaults) {
        // Goes through IconUi, so the modifier unwrapping and the choice of inner composer happen
        // there.
        IconUi.icon(icon, description, modifier, tint, composer, changed, defaults);
    }

    /** Icon(vector, contentDescription, modifier, tint), as zv1.a. */
    public static void show(xy1 icon, String description, Object modifier, long tint, qo2 composer, int changed, int defaults) {
        zv1.a(icon, description, modifier, tint, yj0.of(composer.composer), changed, defaults);
    }
}
