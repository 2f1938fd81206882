/*
 * Connects the automation rule card to its dropdown menu and supplies two catalog icons. e
 * forwards the menu to AutomationCardUi.cardMenu, y builds the filled record icon, and n is a
 * static slot that starts null here.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FiberManualRecordKt;
import kotlin.jvm.functions.Function3;
import unnamed.ui.AutomationCardUi;

/** DropdownMenu as the automation screen's rule card calls it. */
public final class ob {
    private ob() {
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties,
     * containerColor, tonalElevation, content): the card gives expanded, onDismissRequest and the
     * items and leaves the rest to their defaults.
     */
    public static void e(boolean expanded, gl2 onDismiss, Object modifier, Object offset, Object scrollState,
            Object properties, long containerColor, float tonalElevation, Object content, qo2 composer, int changed,
            int defaults) {
        // Only expanded, the dismiss callback and the content reach cardMenu, and the changed
        // flags go as 0. The lambda turns the onDismiss call into one that returns Unit.
        AutomationCardUi.cardMenu(expanded, () -> {
            onDismiss.a();
            return kotlin.Unit.INSTANCE;
        }, (Function3) content, composer.composer, 0);
    }

    /** The automation catalog's battery-alert icon, built on first use. */
    public static VectorIcon n;

    /** Icons.Filled.FiberManualRecord, as the automation catalog shows it. */
    public static VectorIcon y() {
        // Each call wraps a new VectorIcon around the library's icon vector.
        return new VectorIcon(FiberManualRecordKt.getFiberManualRecord(Icons.Filled.INSTANCE));
    }
}
