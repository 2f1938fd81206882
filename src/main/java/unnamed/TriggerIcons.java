/*
 * forType queries AutomationCatalog on every call and wraps the found item's icon vector in a new
 * Entry. The class holds no state, and INSTANCE sits beside static methods.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The rule editor screen's trigger icons by trigger type: the icon catalog's item for the type
 * (AutomationCatalog.findItem), its unknown-action icon where the type has none.
 */
public final class TriggerIcons {
    public static final TriggerIcons INSTANCE = new TriggerIcons();

    private TriggerIcons() {
    }

    public static Entry forType(String type) {
        return new Entry(AutomationCatalog.findItem(type).icon.vector);
    }

    /** One trigger's icon. */
    public static final class Entry {
        public final ImageVector icon;

        public Entry(ImageVector icon) {
            this.icon = icon;
        }
    }
}
