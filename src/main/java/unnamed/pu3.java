/*
 * Bundles a colour scheme and a typography with shapes that are always AppShapes.DEFAULT. LIGHT
 * and DARK differ only in their colour scheme and share AppTypography.DEFAULT.
 */
package unnamed;

import unnamed.ui.AppColorScheme;
import unnamed.ui.AppShapes;
import unnamed.ui.AppTypography;

/**
 * The app theme's values as the settings, automation and capture screens read them from the theme
 * local ru3.b: a the colour scheme, b the typography, c the shapes.
 */
public final class pu3 {
    public final AppColorScheme a;
    public final AppTypography b;
    public final AppShapes c = AppShapes.DEFAULT;

    public pu3(AppColorScheme a, AppTypography b) {
        this.a = a;
        this.b = b;
    }

    public static final pu3 LIGHT = new pu3(AppColorScheme.LIGHT, AppTypography.DEFAULT);
    public static final pu3 DARK = new pu3(AppColorScheme.DARK, AppTypography.DEFAULT);
}
