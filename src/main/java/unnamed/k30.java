/*
 * Forwards an IconButton call to AutomationCardUi.cardIconButton. modifier, colors,
 * interactionSource and changed are dropped, and the callee always gets 0 as its changed flags.
 * For example, defaults 4 with enabled false still passes enabled as true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationCardUi;

/** IconButton as the automation and capture screens call it. */
public final class k30 {
    private k30() {
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content): the screens give
     * onClick and content (and enabled) and leave the rest to their defaults.
     */
    public static void h(gl2 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, qo2 composer, int changed, int defaults) {
        // Bit 2 of defaults: enabled left to its default (true).
        AutomationCardUi.cardIconButton(() -> {
            onClick.a();
            // The wrapper returns Unit because the callee takes a Kotlin function that returns
            // Unit.
            return kotlin.Unit.INSTANCE;
        }, (defaults & 4) != 0 || enabled, (Function2) content, composer.composer, 0);
    }
}
