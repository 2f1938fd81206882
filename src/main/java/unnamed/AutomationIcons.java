package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import java.util.Collections;
import java.util.Map;

/**
 * The icons of the rule editor's condition and action cards, by definition name. The first
 * commit's icon catalog (AutomationCatalog) does not compile yet, so no name has an entry of its
 * own: every card shows the plain placeholder FALLBACK.
 */
public final class AutomationIcons {
    public static final AutomationIcons INSTANCE = new AutomationIcons();
    public static final Map<String, IconEntry> CONDITION_ICONS = Collections.emptyMap();
    public static final Map<String, IconEntry> ACTION_ICONS = Collections.emptyMap();
    public static final IconEntry FALLBACK = new IconEntry(new VectorIcon(SettingsKt.getSettings(Icons.Filled.INSTANCE)));

    private AutomationIcons() {
    }
}
