/*
 * Returns Material Filled icons, building a new VectorIcon wrapper around the library icon on each
 * call. c is a mutable static with no initialiser, so it reads null until something assigns it.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SpeedKt;
import androidx.compose.material.icons.filled.VideocamKt;

/** Material icons as the automation catalog reads them: p speed, q videocam; c caches the catalog's tonality icon. */
public final class j14 {
    public static VectorIcon c;

    /** Icons.Filled.Speed, as the automation catalog shows it. */
    public static VectorIcon p() {
        return new VectorIcon(SpeedKt.getSpeed(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Videocam, as the automation catalog shows it. */
    public static VectorIcon q() {
        return new VectorIcon(VideocamKt.getVideocam(Icons.Filled.INSTANCE));
    }

    private j14() {
    }
}
