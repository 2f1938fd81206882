/*
 * Adds nothing to UiModifier; it only gives fill modifiers their own type.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** A fill-size modifier (fillMaxWidth), as the rule editor's cards type it. */
public final class FillModifier extends UiModifier {
    public FillModifier(Modifier modifier) {
        super(modifier);
    }
}
