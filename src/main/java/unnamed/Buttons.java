/*
 * Adapts the call shapes the cards use to the app's own button composables. Only onClick, content,
 * enabled and the composer reach them; the other parameters are taken but not passed on.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ui.AutomationEditorUi;
import unnamed.ui.DetectionEventsUi;

/**
 * IconButton as the rule editor's cards call it, TextButton as the gallery's storage card does: onClick
 * and content, the rest at their defaults.
 */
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

    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        // content must be a Function3, or the cast throws.
        DetectionEventsUi.textButton(onClick, (Function3) content, composer.composer, 0);
    }
}
