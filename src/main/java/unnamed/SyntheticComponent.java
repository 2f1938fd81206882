/*
 * Supplies the current time in UTC on every get, as a new ZonedDateTime each call.
 */
package unnamed;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/** OnvifDeviceInfo's date and time source: now, in UTC. */
public final class SyntheticComponent implements ValueSource {
    public static final SyntheticComponent INSTANCE = new SyntheticComponent();

    private SyntheticComponent() {
    }

    @Override
    public Object get() {
        return ZonedDateTime.now(ZoneOffset.UTC);
    }
}
