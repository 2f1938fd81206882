/*
 * Each call wraps the filled light-mode Material icon in a new VectorIcon. The private constructor
 * keeps the class a holder for that one factory.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LightModeKt;

/** Material icons as the automation catalog reads them: H the light-mode (illuminance) icon. */
public final class um5 {
    /** Icons.Filled.LightMode, as the automation catalog shows it. */
    public static VectorIcon H() {
        return new VectorIcon(LightModeKt.getLightMode(Icons.Filled.INSTANCE));
    }

    private um5() {
    }
}
