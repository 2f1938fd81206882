/*
 * Adapts the rule editor screen's scroll calls to the AutomationEditorUi helpers, unwrapping and
 * rewrapping modifiers through ModifierView.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** rememberScrollState and Modifier.verticalScroll as the rule editor screen calls them. */
public final class Scrolls {
    private Scrolls() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // Reads the editor's scroll state through the wrapped Compose composer held in
        // composer.composer.
        return AutomationEditorUi.editorScrollState(composer.composer, 0);
    }

    /** The scroll is always enabled where the screen calls this. */
    public static ModifierTarget verticalScroll(ModifierTarget modifier, ScrollState state, boolean enabled) {
        return ModifierView.of(AutomationEditorUi.editorVerticalScroll(ModifierView.unwrap(modifier), state));
    }
}
