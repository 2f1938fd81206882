/*
 * Defines a composition local whose default is computed from the current LocalColorScheme, wrapped
 * in a new wf0, for readers with no value provided.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;

/** The theme's colour scheme local as the camera, gallery and detection screens read it (as wf0). */
public final class zf0 {
    public static final l61 a = new l61(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new wf0(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme()))));

    private zf0() {
    }
}
