package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The app theme's composition local (pu3 values), provided by AppThemeKt.AppTheme. */
public final class ru3 {
    private ru3() {
    }

    /** Outside an AppTheme it gives the light theme. */
    public static final ProvidableCompositionLocal<pu3> b = CompositionLocalKt.staticCompositionLocalOf(() -> pu3.LIGHT);
}
