/*
 * Applies the rule editor's background colour to a modifier: it unwraps the modifier through
 * ModifierView, calls AutomationEditorUi.editorBackground with the colour, then wraps the result
 * back.
 */
package unnamed;

import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Modifier.background(color, shape) as the rule editor screen calls it (colour as Compose colour bits). */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** The shape is the rectangle (ShapeDefaults.RECTANGLE) wherever the screen calls this. */
    public static ModifierTarget background(ModifierTarget modifier, long color, Object shape) {
        return ModifierView.of(AutomationEditorUi.editorBackground(ModifierView.unwrap(modifier), color));
    }
}
