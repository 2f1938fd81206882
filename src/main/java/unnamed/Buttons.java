package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationEditorUi;

/** IconButton as the rule editor's cards call it: onClick and content, the rest at their defaults. */
public final class Buttons {
    private Buttons() {
    }

    public static void iconButton(ValueSource onClick, Object modifier, boolean enabled, Object colors,
            Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults: enabled left to its default (true).
        AutomationEditorUi.editorIconButton(() -> {
            onClick.get();
            return kotlin.Unit.INSTANCE;
        }, (defaults & 4) != 0 || enabled, (Function2) content, composer.composer, 0);
    }
}
