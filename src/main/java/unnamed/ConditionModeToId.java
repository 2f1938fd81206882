/*
 * A stateless singleton function that maps a ConditionMode to its getId; any other argument type
 * throws ClassCastException.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.ConditionMode;

/** ConditionMode to its wire id. */
public final class ConditionModeToId implements SingleArgFunction {
    public static final ConditionModeToId INSTANCE = new ConditionModeToId();

    @Override
    public Object invoke(Object value) {
        return ((ConditionMode) value).getId();
    }
}
