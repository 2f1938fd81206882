/*
 * Gives the back-arrow icon, wrapped for the label lambdas.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

/** The navigation icons the label lambdas show, from the served material icons. */
public final class NavIcons {
    private NavIcons() {
    }

    /** The back arrow (Icons.AutoMirrored.Filled.ArrowBack). */
    public static xy1 backArrow() {
        // The AutoMirrored arrow flips in right-to-left layouts; a new wrapper is made on every
        // call.
        return new xy1(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE));
    }
}
