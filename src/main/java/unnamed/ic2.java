/*
 * Passes an already built Modifier straight to ModifierView; only this package can construct it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** A fill modifier (fillMaxWidth, fillMaxSize) as the settings, automation and capture screens type it. */
public final class ic2 extends ModifierView {
    ic2(Modifier modifier) {
        super(modifier);
    }
}
