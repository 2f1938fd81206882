/*
 * Static access to the Material filled photo vector, wrapped in a VectorIcon; the private
 * constructor prevents instances.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoKt;

/** The photo icon (Icons.Filled.Photo), as ComposeScreenLambda's photo label shows it. */
public final class CameraIcons {
    private CameraIcons() {
    }

    public static VectorIcon photoIcon() {
        return new VectorIcon(PhotoKt.getPhoto(Icons.Filled.INSTANCE));
    }
}
