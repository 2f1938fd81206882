/*
 * Unwraps the given modifier through ModifierView, passes it with the padding to Dims.padding, and
 * wraps what comes back in a new UiModifier.
 */
package unnamed;

import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Padding as the rule editor's cards call it. */
public final class Paddings {
    private Paddings() {
    }

    /** modifier.padding(all.dp). */
    public static UiModifier padding(Object modifier, float all) {
        return new UiModifier(Dims.padding(ModifierView.unwrap(modifier), all));
    }
}
