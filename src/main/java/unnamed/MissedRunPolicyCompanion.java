/*
 * Looks the id up in MissedRunPolicy.getById(); an id with no entry yields
 * MissedRunPolicy.getDefault() instead of null.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy;

/** MissedRunPolicy's companion: parse a wire id, falling back to the default for an unknown one. */
public final class MissedRunPolicyCompanion {
    public final MissedRunPolicy parse(String id) {
        MissedRunPolicy found = (MissedRunPolicy) MissedRunPolicy.getById().get(id);
        return found != null ? found : MissedRunPolicy.getDefault();
    }
}
