/*
 * Adapts the editor's Icon call to AutomationEditorUi.editorIcon. The vector comes out of
 * VectorIcon, the modifier through ModifierView.unwrap, and the inner Compose composer out of
 * Composer.
 */
package unnamed;

import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Icon as the rule editor's cards call it: a vector, no description, a modifier and a tint. */
public final class IconRenderer {
    private IconRenderer() {
    }

    public static void Icon(VectorIcon icon, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        AutomationEditorUi.editorIcon(icon.vector, ModifierView.unwrap(modifier), tint, composer.composer, 0);
    }
}
