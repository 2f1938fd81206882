package unnamed;

import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Spacer as the rule editor screen calls it. */
public final class TimeCalc {
    private TimeCalc() {
    }

    public static void spacer(Composer composer, ModifierTarget modifier) {
        AutomationEditorUi.editorSpacer(ModifierView.unwrap(modifier), composer.composer, 0);
    }
}
