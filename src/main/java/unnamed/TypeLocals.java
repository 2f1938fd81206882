/*
 * Provides a composition local whose default TypeScale is computed from the theme typography in
 * effect where the local is read.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;

/** The card text styles' local (TypeScale), read from the theme's typography. */
public final class TypeLocals {
    public static final CompositionKey TYPOGRAPHY = new CompositionKey(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypeScale(scope.getCurrentValue(TypographyKt.getLocalTypography()))));

    private TypeLocals() {
    }
}
