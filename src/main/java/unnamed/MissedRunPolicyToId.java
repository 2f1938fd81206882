/*
 * A stateless singleton shared through INSTANCE; invoke casts its argument, so anything but a
 * MissedRunPolicy throws ClassCastException.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy;

/** MissedRunPolicy to its wire id. */
public final class MissedRunPolicyToId implements SingleArgFunction {
    public static final MissedRunPolicyToId INSTANCE = new MissedRunPolicyToId();

    @Override
    public Object invoke(Object value) {
        return ((MissedRunPolicy) value).getId();
    }
}
