/*
 * Uses the same Dims-based sizing as SizeModifiers, but every method takes any Object and returns
 * a UiModifier. Each unwraps its argument with ModifierView.unwrap, appends the dp size and wraps
 * the result, so calls can be nested, as in width(height(FILL_WIDTH, 56f), 120f).
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Size modifiers as the rule editor's cards call them (dp as plain floats). */
public final class Sizing {
    /** Modifier.fillMaxWidth(). */
    public static final FillModifier FILL_WIDTH = new FillModifier(Dims.fillMaxWidth(Modifier.Companion));

    private Sizing() {
    }

    public static UiModifier size(Object modifier, float size) {
        return new UiModifier(Dims.size(ModifierView.unwrap(modifier), size));
    }

    public static UiModifier height(Object modifier, float height) {
        return new UiModifier(Dims.height(ModifierView.unwrap(modifier), height));
    }

    public static UiModifier width(Object modifier, float width) {
        return new UiModifier(Dims.width(ModifierView.unwrap(modifier), width));
    }
}
