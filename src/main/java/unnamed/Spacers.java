/*
 * Forwards a spacer request to the rule editor's spacer composable.
 */
package unnamed;

import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Spacer as the rule editor's cards call it. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Object modifier) {
        // The modifier is unwrapped first, and the wrapper's inner composer is what gets passed.
        AutomationEditorUi.editorSpacer(ModifierView.unwrap(modifier), composer.composer, 0);
    }
}
