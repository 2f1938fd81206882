/*
 * Adapts three button calls and two values to the screens' own composables. h goes to
 * DetectionEventsUi.textButton, and e and b go to CaptureUi's outlined and filled buttons. X holds
 * a label built once when the class loads, and w builds the battery-saver icon. Each adapter drops
 * the arguments its target does not take and passes changed as 0.
 */
package unnamed;

import unnamed.ui.CaptureUi;
import unnamed.ui.DetectionEventsUi;
import unnamed.ui.ModifierView;

/** Text buttons as the settings, automation and capture screens call them. */
public final class oo {
    private oo() {
    }

    /** The detection events' clear button label: ComposeScreenLambda's kind 13. */
    public static final Object X = ButtonRowScope.label(13);

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, border, content): the screens give
     * onClick and content and leave the rest to their defaults.
     */
    public static void h(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, qo2 composer, int changed, int defaults) {
        // Only onClick and the content reach textButton. modifier, enabled, shape, colors and
        // border are not passed on.
        DetectionEventsUi.textButton(onClick, (kotlin.jvm.functions.Function3) content, composer.composer, 0);
    }

    /**
     * OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content): bits of
     * defaults (from 4 = enabled, 16 = colors) mark the arguments left at their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(gl2 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object contentPadding, Object content, qo2 composer, int changed, int defaults) {
        // When the 4 bit of defaults is set, enabled is forced to true. The || binds before the
        // ternary, so colors becomes null when the 16 bit is set or no colors were given, and
        // otherwise becomes the zc0's colors. For example, defaults 20 gives enabled true and
        // colors null.
        CaptureUi.captureOutlinedButton(onClick, ModifierView.unwrap(modifier), (defaults & 4) != 0 || enabled,
                (defaults & 16) != 0 || colors == null ? null : ((zc0) colors).colors, (kotlin.jvm.functions.Function3) content, composer.composer, 0);
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content): bits of
     * defaults (from 4 = enabled, 16 = colors) mark the arguments left at their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(gl2 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, qo2 composer, int changed, int defaults) {
        // Handles defaults the same way as e, and the modifier is unwrapped before the call.
        // shape, elevation, border and contentPadding are not passed on.
        CaptureUi.captureButton(onClick, ModifierView.unwrap(modifier), (defaults & 4) != 0 || enabled,
                (defaults & 16) != 0 || colors == null ? null : ((zc0) colors).colors, (kotlin.jvm.functions.Function3) content, composer.composer, 0);
    }

    /** The battery-saver icon (Icons.Filled.BatterySaver), as the automation catalog's power-save condition shows it. */
    public static VectorIcon w() {
        // Each call wraps a new VectorIcon around the library's vector, so callers that need one
        // shared instance must keep it themselves.
        return new VectorIcon(androidx.compose.material.icons.filled.BatterySaverKt.getBatterySaver(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
