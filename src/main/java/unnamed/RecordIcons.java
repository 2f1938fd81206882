/*
 * Wraps the Material filled stop vector in a VectorIcon, building a new wrapper on every stopIcon
 * call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StopKt;

/** The recording's stop icon (Icons.Filled.Stop), as ComposeScreenLambda's stop label shows it. */
public final class RecordIcons {
    private RecordIcons() {
    }

    public static VectorIcon stopIcon() {
        return new VectorIcon(StopKt.getStop(Icons.Filled.INSTANCE));
    }
}
