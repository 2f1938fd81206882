/*
 * Builds a new VectorIcon around the filled Power image vector on every call, and nothing is
 * stored between calls.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PowerKt;

/** Material icons as the automation catalog reads them: j the power (charging) icon. */
public final class l34 {
    /** Icons.Filled.Power, as the automation catalog shows it. */
    public static VectorIcon j() {
        // Each call wraps the icon anew, so two calls return distinct VectorIcon objects.
        return new VectorIcon(PowerKt.getPower(Icons.Filled.INSTANCE));
    }

    private l34() {
    }
}
