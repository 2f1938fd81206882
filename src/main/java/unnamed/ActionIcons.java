/*
 * Supplies the rule editor's section icons. actionsIcon reads the Material filled PlayArrow vector
 * on each call. filterListIcon is a public static slot that nothing here assigns, so it reads null
 * until other code sets it.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The rule editor screen's section icons: the actions' icon, and the conditions' filter icon once built. */
public final class ActionIcons {
    /** The conditions section's icon, built on first use by the editor screen. */
    public static ImageVector filterListIcon;

    private ActionIcons() {
    }

    public static ImageVector actionsIcon() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }
}
