/*
 * Adapts two calls. A text-field call is forwarded to DetectionSettingsUi.textField with only the
 * arguments that screen sets, and the filled zoom-in icon is wrapped in a new VectorIcon on each
 * call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ZoomInKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ui.DetectionSettingsUi;
import unnamed.ui.ModifierView;

/** OutlinedTextField as the detection settings call it. */
public final class v14 {
    private v14() {
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, label, placeholder,
     * leadingIcon, trailingIcon, supportingText, isError, visualTransformation, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, interactionSource, shape): the screen gives
     * value, change, modifier, label, supporting text, error and single line, and leaves the rest
     * (enabled, by its defaults mask) to their defaults.
     */
    @SuppressWarnings("rawtypes")
    public static void a(String value, Function1 onValueChange, Object modifier, boolean enabled, Object readOnly,
            Object label, Object placeholder, Object leadingIcon, Object trailingIcon, e41 supportingText,
            boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, qo2 composer,
            int changed, int changed1, int defaults) {
        // label is cast straight to Function2, so it must be a composable block or null.
        // Supporting text is unwrapped to its lambda only when present, so a null supporting text
        // reaches the field as none instead of throwing. The changed flags passed on are always 0,
        // whatever the caller gave.
        DetectionSettingsUi.textField(value, onValueChange, ModifierView.unwrap(modifier), (Function2) label,
                supportingText == null ? null : (Function2) supportingText.lambda, isError, singleLine,
                composer.composer, 0);
    }

    /** Icons.Filled.ZoomIn, as the automation catalog shows it. */
    public static VectorIcon r() {
        return new VectorIcon(ZoomInKt.getZoomIn(Icons.Filled.INSTANCE));
    }
}
