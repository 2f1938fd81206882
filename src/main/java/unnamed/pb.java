/*
 * Exposes Compose's LocalContext as an Object in b, read once when the class loads, so callers
 * must cast it before use.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's Android composition locals as the gallery screen names them: b is LocalContext. */
public final class pb {
    private pb() {
    }

    public static final Object b = AndroidCompositionLocals_androidKt.getLocalContext();
}
