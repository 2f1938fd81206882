/*
 * An id missing from the getById map returns getDefault(), so parse never hands back null for an
 * unknown id.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;

/** AutomationTriggerKind's companion: parse a wire id, falling back to the default for an unknown one. */
public final class TriggerKindCompanion {
    public final AutomationTriggerKind parse(String id) {
        AutomationTriggerKind found = (AutomationTriggerKind) AutomationTriggerKind.getById().get(id);
        return found != null ? found : AutomationTriggerKind.getDefault();
    }
}
