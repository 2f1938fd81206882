/*
 * Wraps a Compose Modifier in ModifierView, so card code can pass it around under the UiModifier
 * type.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** A Compose Modifier, as the rule editor's cards type the modifiers they build. */
public class UiModifier extends ModifierView {
    public UiModifier(Modifier modifier) {
        super(modifier);
    }
}
