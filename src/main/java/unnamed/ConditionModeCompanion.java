/*
 * Looks the id up in ConditionMode.getById and returns getDefault when that gives null, so an
 * unknown id never yields null.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.ConditionMode;

/** ConditionMode's companion: parse a wire id, falling back to the default for an unknown one. */
public final class ConditionModeCompanion {
    public final ConditionMode parse(String id) {
        ConditionMode found = (ConditionMode) ConditionMode.getById().get(id);
        return found != null ? found : ConditionMode.getDefault();
    }
}
