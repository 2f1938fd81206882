/*
 * Declares the app theme as a static composition local, so providing a new theme recomposes
 * everything under the provider rather than tracking individual readers.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

/** The app theme's composition local (pu3 values), provided by AppThemeKt.AppTheme. */
public final class ru3 {
    private ru3() {
    }

    /** Outside an AppTheme it gives the light theme. */
    public static final h02 b = new h02(CompositionLocalKt.staticCompositionLocalOf(() -> pu3.LIGHT));
}
