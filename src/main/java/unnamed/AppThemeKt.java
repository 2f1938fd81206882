/*
 * Wraps content in the app theme as a Compose restart group. It works out which parameters changed
 * from the caller's flags. Unless it can skip, it picks pu3.DARK or pu3.LIGHT and adapts content
 * to the composer type it expects. It then composes material3's MaterialTheme around a composable
 * lambda that provides the theme to ru3.b. The restart scope re-runs the whole call with the same
 * arguments.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.ui.ComposerAdapter;

/**
 * The app's theme: the light or dark colour scheme and the typography, provided to the content
 * through the theme local (ru3.b), which the screens read for their colours and text styles, and
 * through MaterialTheme to material3's components.
 */
public final class AppThemeKt {
    private AppThemeKt() {
    }

    /**
     * Composes content under the theme. Both callers (MainActivity's and LockBypassActivity's root
     * content) pass false as the first flag; it is kept in the restart call only. changed carries
     * Compose's per-parameter change bits (3 per parameter, after bit 0).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void AppTheme(boolean flag, boolean darkTheme, Function2 content, qo2 composer, int changed) {
        Composer c = composer.composer;
        c.startRestartGroup(-1407186540);
        int dirty = changed;
        // A group of 0 means the caller left the parameter's state open, so it is decided here: a
        // change gives state 2 (written as 4 after the shift) and no change gives state 1 (written
        // as 2). For example, a new darkTheme value sets 32, and (32 >> 4) & 7 is 2.
        if ((changed & 6) == 0) {
            dirty |= c.changed(flag) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= c.changed(darkTheme) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= c.changedInstance(content) ? 256 : 128;
        }
        // Composition runs when bit 0 forces it, when any parameter is not known to be unchanged,
        // or when the composer is not skipping. Three unchanged parameters with skipping on reach
        // skipToGroupEnd.
        if ((dirty & 1) != 0 || differs(dirty, 0) || differs(dirty, 1) || differs(dirty, 2) || !c.getSkipping()) {
            pu3 theme = darkTheme ? pu3.DARK : pu3.LIGHT;
            // An e41 takes the runtime's composer itself; a plain block takes it as qo2.
            Function2 body = content instanceof e41 ? content : new ComposerAdapter(content, ComposerAdapter.QO2);
            // material3's components under the theme take the same scheme and type scale from
            // MaterialTheme; the screens' own reads go through the theme local.
            Function2 themed = (Function2) (Object) ComposableLambdaKt.composableLambda(c, -1407186541, true,
                    (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
                        CompositionLocalKt.CompositionLocalProvider(ru3.b.provides(theme), body, inner, 0);
                        return Unit.INSTANCE;
                    });
            MaterialThemeKt.MaterialTheme(theme.a.material, null, theme.b.material, themed, c, 0, 2);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, ignored) -> {
                // changed | 1 sets bit 0, so the re-run cannot skip.
                AppTheme(flag, darkTheme, content, qo2.of(next), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Whether parameter i is not known to be unchanged: its state is neither Same (1) nor Static (3). */
    private static boolean differs(int dirty, int i) {
        // For example, dirty 36 (bits 2 and 5) gives state 2 for both i = 0 and i = 1, so both
        // parameters differ.
        int state = (dirty >> (1 + 3 * i)) & 7;
        return state != 1 && state != 3;
    }
}
