/*
 * Returns the filled Photo material icon through its Kotlin extension getter on Icons.Filled, for
 * placeholders that need an ImageVector.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The photo icon, as a capture card's placeholder reads it. */
public final class IconHelpers {
    private IconHelpers() {
    }

    public static ImageVector photoIcon() {
        return PhotoKt.getPhoto(Icons.Filled.INSTANCE);
    }
}
