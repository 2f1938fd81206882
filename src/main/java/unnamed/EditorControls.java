/*
 * Thin composable wrappers around AutomationEditorUi for the rule editor cards: each picker passes
 * its value, its text and the wrapped Compose composer through, and adapts onChange into a Kotlin
 * function that returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationEditorUi;

/** The rule editor cards' own controls: the day and minute pickers and the delete buttons' content. */
public final class EditorControls {
    /** The delete sign of a condition card's header button. */
    public static final Function2<androidx.compose.runtime.Composer, Integer, Object> CONDITION_DELETE_CONTENT = (composer, changed) -> {
        // The caller's changed flags are not passed on; 0 goes instead.
        AutomationEditorUi.deleteIcon(composer, 0);
        return kotlin.Unit.INSTANCE;
    };
    /** The delete sign of an action card's header button. */
    public static final Function2<androidx.compose.runtime.Composer, Integer, Object> ACTION_DELETE_CONTENT = CONDITION_DELETE_CONTENT;

    private EditorControls() {
    }

    /** The days of mask as chips; a change hands the new mask to onChange. */
    public static void daysPicker(int mask, int changed, ValueCallback onChange, Composer composer, String title) {
        // Here too the changed argument is not forwarded and 0 goes as the flags; each value the
        // picker reports reaches onChange straight away.
        AutomationEditorUi.daysPicker(mask, value -> {
            onChange.invoke(value);
            return kotlin.Unit.INSTANCE;
        }, title, composer.composer, 0);
    }

    /** A minute of the day as HH:MM; a valid entry hands the minute to onChange. */
    public static void minutePicker(int minute, int changed, ValueCallback onChange, Composer composer, String label) {
        AutomationEditorUi.minutePicker(minute, value -> {
            onChange.invoke(value);
            return kotlin.Unit.INSTANCE;
        }, label, composer.composer, 0);
    }
}
