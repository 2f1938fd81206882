/*
 * Supplies Material icons to the automation catalog. C wraps the filled photo-camera vector in a
 * new VectorIcon on every call, and b starts null and is never set here.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoCameraKt;

/** Material icons as the automation catalog reads them: C the photo camera icon; b caches the catalog's nightlight icon. */
public final class nx3 {
    public static VectorIcon b;

    /** Icons.Filled.PhotoCamera, as the automation catalog shows it. */
    public static VectorIcon C() {
        return new VectorIcon(PhotoCameraKt.getPhotoCamera(Icons.Filled.INSTANCE));
    }

    private nx3() {
    }
}
