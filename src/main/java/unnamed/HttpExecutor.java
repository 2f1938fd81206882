package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ui.ModifierView;
import unnamed.ui.SettingsFields;

/** OutlinedTextField as the settings section calls it (the argument order of v14.a). */
public final class HttpExecutor {
    private HttpExecutor() {
    }

    /**
     * Gives the field its value, change, modifier, label and placeholder; a KeyboardSettings visual
     * transformation hides the text, ImeSettings sets the keyboard, and the keyboard actions' lambda
     * runs on Done. The rest keep their defaults.
     */
    @SuppressWarnings("rawtypes")
    public static void textField(String value, Function1 onValueChange, Object modifier, boolean enabled, Object readOnly,
            Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText,
            boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Composer composer,
            int changed, int changed1, int defaults) {
        SettingsFields.textField(value, onValueChange, ModifierView.unwrap(modifier), (Function2) label, (Function2) placeholder,
                visualTransformation instanceof KeyboardSettings,
                keyboardOptions instanceof ImeSettings ? ((ImeSettings) keyboardOptions).options : null,
                keyboardActions instanceof NullableRef ? ((NullableRef) keyboardActions).value : null, composer.composer, 0);
    }
}
