/*
 * Holds the fixed preset lists that the rule editor offers and that AutomationStatePayload sends
 * with the automation limits.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The choices the rule editor offers within the automation limits: cooldowns in seconds (0 to a
 * day) and missed-run windows in minutes (1 to a day).
 */
public final class AutomationLimitPresets {
    /**
     * Arrays.asList gives fixed-size lists, so add or remove throws UnsupportedOperationException.
     */
    public static final List<Integer> delayPresets = Arrays.asList(0, 30, 60, 300, 900, 3600, 86400);
    public static final List<Integer> intervalPresets = Arrays.asList(5, 15, 30, 60, 240, 1440);

    private AutomationLimitPresets() {
    }
}
