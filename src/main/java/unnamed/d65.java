/*
 * Exposes one composition local whose default wraps the current Material3 typography as an a65,
 * held in an l61 for the screens.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;

/** The theme's type scale local as the camera, gallery and detection screens read it (as a65). */
public final class d65 {
    public static final l61 a = new l61(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new a65(scope.getCurrentValue(TypographyKt.getLocalTypography()))));

    private d65() {
    }
}
