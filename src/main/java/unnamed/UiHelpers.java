/*
 * Gives screens one call that returns the filled Videocam vector from the Material icons library.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VideocamKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The video icon, as a capture card's placeholder reads it. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static ImageVector videoIcon() {
        return VideocamKt.getVideocam(Icons.Filled.INSTANCE);
    }
}
