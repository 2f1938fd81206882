/*
 * Maps the long Material3-style text field call onto AutomationEditorUi.editorTextField, using
 * only the value, change callback, modifier, label and composer. Every other argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Material3's OutlinedTextField as the rule editor screen calls it: value, change, modifier and label, on one line. */
public final class TextFields {
    private TextFields() {
    }

    @SuppressWarnings("unchecked")
    public static void outlinedTextField(String value, ComposeFunction1 onChange, Object modifier, boolean enabled,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix,
            boolean readOnly, Object suffix, Object supportingText, Object visualTransformation, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed,
            int changed1, int defaults) {
        // The callback is wrapped so that it returns Unit, as the Kotlin function type needs. The
        // label must be a Compose Function2 or null, and anything else throws ClassCastException.
        // The changed mask passed on is always 0.
        AutomationEditorUi.editorTextField(value, text -> {
            onChange.invoke(text);
            return kotlin.Unit.INSTANCE;
        }, ModifierView.unwrap(modifier), (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) label,
                composer.composer, 0);
    }
}
