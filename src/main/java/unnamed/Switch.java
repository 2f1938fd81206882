/*
 * Adapts two button call shapes onto AutomationEditorUi.editorButton, which draws both; the
 * boolean after enabled is false for the text button and true for the outlined one. shape, colors,
 * elevation, border, contentPadding and changed are accepted but never passed on. The wrapped
 * composer's inner composer and a fixed 0 go with every call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Material3's TextButton and OutlinedButton as the rule editor screen calls them. */
public final class Switch {
    private Switch() {
    }

    /** onClick, enabled and the label (a composable block); the rest at their defaults. */
    @SuppressWarnings("unchecked")
    public static void textButton(ValueSource onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed,
            int defaults) {
        // onClick's result is dropped and Unit returned. When bit 4 of defaults is set, the button
        // is enabled whatever the flag says: defaults 4 with enabled false gives true, and
        // defaults 0 with enabled false gives false.
        AutomationEditorUi.editorButton(() -> {
            onClick.get();
            return kotlin.Unit.INSTANCE;
        }, ModifierView.unwrap(modifier), (defaults & 4) != 0 || enabled, false,
                (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content, composer.composer, 0);
    }

    /** The same with an outline. */
    @SuppressWarnings("unchecked")
    public static void outlinedButton(ValueSource onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        // Same wiring as textButton, differing only in the outlined flag.
        AutomationEditorUi.editorButton(() -> {
            onClick.get();
            return kotlin.Unit.INSTANCE;
        }, ModifierView.unwrap(modifier), (defaults & 4) != 0 || enabled, true,
                (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content, composer.composer, 0);
    }
}
