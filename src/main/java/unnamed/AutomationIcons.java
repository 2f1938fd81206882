/*
 * Exposes AutomationCatalog's condition map, action map and unknown-action fallback under the
 * names the rule editor's cards read. The class keeps no state of its own: each field refers to
 * the catalog's own object.
 */
package unnamed;

import java.util.Map;

/**
 * The icon catalog as the rule editor's condition and action cards read it: their maps and
 * fallback are AutomationCatalog's, keyed by each definition's icon key.
 */
public final class AutomationIcons {
    public static final AutomationIcons INSTANCE = new AutomationIcons();
    public static final Map<String, LookupResult> CONDITION_ICONS = AutomationCatalog.conditionItems;
    public static final Map<String, LookupResult> ACTION_ICONS = AutomationCatalog.actionItems;
    public static final LookupResult FALLBACK = AutomationCatalog.unknownAction;

    private AutomationIcons() {
    }
}
