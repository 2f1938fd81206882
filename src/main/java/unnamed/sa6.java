/*
 * Reads the enclosing theme's colour scheme and typography for screen code.
 */
package unnamed;

import unnamed.ui.AppColorScheme;
import unnamed.ui.AppTypography;

/** The current theme's parts, as the settings, automation and capture screens ask for them. */
public final class sa6 {
    private sa6() {
    }

    /** The colour scheme of the enclosing AppTheme. */
    public static AppColorScheme u(qo2 composer) {
        // Both getters read the same theme local, ru3.b. Colours and typography therefore always
        // come from the same pu3 value.
        return ((pu3) composer.j(ru3.b)).a;
    }

    /** The typography of the enclosing AppTheme. */
    public static AppTypography w(qo2 composer) {
        return ((pu3) composer.j(ru3.b)).b;
    }

    /** The automation catalog's cast icon, built on first use. */
    public static VectorIcon y;
}
