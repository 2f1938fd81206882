/*
 * Returns the Filled thermostat icon in a new VectorIcon on each call. The class has no state and
 * cannot be instantiated.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ThermostatKt;

/** Material icons as the automation catalog reads them: G the thermostat icon. */
public final class j94 {
    /** Icons.Filled.Thermostat, as the automation catalog shows it. */
    public static VectorIcon G() {
        return new VectorIcon(ThermostatKt.getThermostat(Icons.Filled.INSTANCE));
    }

    private j94() {
    }
}
