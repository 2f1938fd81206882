/*
 * Exposes Compose's changed-flag update for restart lambdas, and holds one cached catalog icon.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime helpers as the settings, automation and capture screens call them. */
public final class rv3 {
    private rv3() {
    }

    /** updateChangedFlags: the changed mask a restart lambda hands back to its composable. */
    public static int z(int flags) {
        // Callers set the lowest bit of the flags before calling this, as Compose's own restart
        // lambdas do.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The automation catalog's sensors icon, built on first use. */
    public static VectorIcon a;
}
