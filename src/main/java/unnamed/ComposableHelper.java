/*
 * Static adapters that take calls shaped like Compose's generated signatures and forward them to
 * DevicesUi. Each one turns a ModifierTarget into a Compose Modifier and passes on the runtime
 * composer held in Composer.composer. Parameters that the DevicesUi calls do not take are accepted
 * and dropped: colours, shape, padding and the changed flags. Every call passes 0 as DevicesUi's
 * own changed value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import unnamed.ui.DevicesUi;
import unnamed.ui.ModifierView;

/** The devices screen's composables and icon/label blocks, as its readable-dialect content names them. */
public final class ComposableHelper {
    private ComposableHelper() {
    }

    /**
     * Each field is read once from DevicesUi when this class is initialised.
     */
    public static final Function2 addDeviceIcon = DevicesUi.getAddDeviceIcon();
    public static final Function2 addDeviceLabel = DevicesUi.getAddDeviceLabel();
    public static final Function2 captureAllIcon = DevicesUi.getCaptureAllIcon();
    public static final Function2 refreshIcon = DevicesUi.getRefreshIcon();

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content); a set bit of defaults
     * takes that parameter's default (bit 1 modifier, bit 2 enabled: true; colors and the interaction
     * source are always the theme's).
     */
    public static void iconButton(ValueSource onClick, ModifierTarget modifier, boolean enabled, Object colors,
            Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // If defaults has 2 set, or modifier is null, the result is Modifier.Companion; otherwise
        // the target is unwrapped.
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : ModifierView.unwrap(modifier);
        // If 4 is set in defaults, the button is enabled whatever enabled holds. For example,
        // defaults 6 gives the empty modifier and an enabled button.
        boolean on = (defaults & 4) != 0 || enabled;
        DevicesUi.iconButton(onClick, m, on, content, composer.composer, 0);
    }

    /** A filled button showing icon then label; the other parameters take the theme's values. */
    public static void button(Function2 icon, Function2 label, ValueSource onClick, ModifierTarget modifier, boolean flag,
            Object shape, long containerColor, long contentColor, Object padding, Composer composer, int changed) {
        DevicesUi.iconLabelButton(icon, label, onClick, modifier == null ? Modifier.Companion : ModifierView.unwrap(modifier), composer.composer, 0);
    }

    /** M3 CircularProgressIndicator with its defaults (defaults 7: modifier, colour and width). */
    public static void progressIndicator(Object modifier, long color, Object strokeWidth, Composer composer, int changed, int defaults) {
        DevicesUi.progressIndicator(composer.composer, 0);
    }

    /** M3 Text in the theme's secondary colour and body style. */
    public static void secondaryBodyText(String text, Composer composer) {
        DevicesUi.secondaryBodyText(text, composer.composer, 0);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, ModifierTarget modifier) {
        // Unlike iconButton and button, this passes modifier to ModifierView.unwrap with no null
        // check.
        DevicesUi.spacer(ModifierView.unwrap(modifier), composer.composer, 0);
    }
}
