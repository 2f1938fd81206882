/*
 * Supplies the catalog's torch icon and holds a cache field for its lens icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FlashlightOnKt;

/** Material icons as the automation catalog reads them: z the torch (flashlight on) icon; s caches the catalog's lens icon. */
public final class su3 {
    public static VectorIcon s;

    /** Icons.Filled.FlashlightOn, as the automation catalog shows it. */
    public static VectorIcon z() {
        // Each call makes a new VectorIcon wrapper around the library's icon.
        return new VectorIcon(FlashlightOnKt.getFlashlightOn(Icons.Filled.INSTANCE));
    }

    private su3() {
    }
}
