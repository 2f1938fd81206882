/*
 * Reduces the full text call to AutomationEditorUi.editorText with only the text, the unwrapped
 * modifier, the colour and the held style. Size, weight, spacing, line and overflow settings are
 * dropped.
 */
package unnamed;

import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Text as the rule editor's cards call it: text, modifier, colour and style (the rest at their defaults). */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        // The changed mask is always 0, and a null style throws here.
        AutomationEditorUi.editorText(text, ModifierView.unwrap(modifier), color, style.style, composer.composer, 0);
    }
}
