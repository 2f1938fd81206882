/*
 * One shared, stateless INSTANCE. The argument must be an AutomationTriggerKind, so another type
 * throws ClassCastException and null throws NullPointerException.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;

/** AutomationTriggerKind to its wire id. */
public final class TriggerKindToId implements SingleArgFunction {
    public static final TriggerKindToId INSTANCE = new TriggerKindToId();

    @Override
    public Object invoke(Object value) {
        return ((AutomationTriggerKind) value).getId();
    }
}
