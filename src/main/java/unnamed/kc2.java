/*
 * Returns the empty Modifier.Companion, wrapped by ModifierView.of so callers receive it typed as
 * tr2.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import unnamed.ui.ModifierView;

/** The bare Modifier as the capture screen's buttons take it. */
public final class kc2 {
    private kc2() {
    }

    public static tr2 J() {
        return ModifierView.of(Modifier.Companion);
    }
}
