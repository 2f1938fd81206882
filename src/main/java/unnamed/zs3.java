/*
 * Defines the root content as a composable lambda stored once in a static: each call either
 * composes AppRoot or calls c.R instead, as c.O decides.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The app's root composable content, as MainActivity's content (DispatchLambda kind 8) hands it to AppTheme. */
public final class zs3 {
    private zs3() {
    }

    public static final e41 mainContent = new fi0(-1203405546, false, (Function2<Object, Object, Object>) (composer, changed) -> {
        yj0 c = (yj0) composer;
        int bits = (Integer) changed;
        // c.O is given bit 0 of the flags and whether their two low bits differ from 2.
        if (c.O(bits & 1, (bits & 3) != 2)) {
            AppRoot.appRoot(0, c);
        } else {
            c.R();
        }
        return q67.a;
    });
}
