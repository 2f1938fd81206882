/*
 * Holds one Material3 SheetState, set once through the package-private constructor.
 */
package unnamed;

import androidx.compose.material3.SheetState;

/** A modal bottom sheet's state (SheetState) as the camera screen types it. */
public final class pb4 {
    public final SheetState value;

    pb4(SheetState value) {
        this.value = value;
    }
}
