/*
 * Turns one setting of a SnapshotContext into display text; the kind chosen at construction picks
 * which setting. Unset values fall back to fixed defaults, printed through String.valueOf.
 */
package unnamed.automation;

import java.util.Locale;

import unnamed.ComposeFunction1;
import unnamed.SnapshotContext;

/**
 * Cases 0-5 of unnamed.MappingFunction2 (the camera half of a rule test's captures), read from the
 * SnapshotContext's camera settings: 0 the exposure time
 * in ms (stored in ns), 1 the EV index, 2 the zoom ratio, 3 the frame rate, 4 the lens index, 5
 * the night-vision mode. An unset value reads as the camera's default.
 */
public final class MappingFunction2 implements ComposeFunction1 {
    public final byte kind;

    public MappingFunction2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        SnapshotContext context = (SnapshotContext) argument;
        switch (kind) {
            case 0: {
                // A non-numeric value also falls to "0". longValue drops fractional nanoseconds,
                // and a whole 1000000 prints "1.0", not "1".
                Object exposureNs = context.deviceSettings.get("exposure_time");
                // Converts nanoseconds to milliseconds, e.g. 1500000 becomes "1.5". None gives "0".
                return exposureNs instanceof Number ? Double.toString(((Number) exposureNs).longValue() / 1E06) : "0";
            }
            case 1:
                return String.valueOf(orDefault(context.deviceSettings.get("exposure_compensation"), 0));
            case 2:
                // An unset zoom prints "1.0" because the default is a Float.
                return String.valueOf(orDefault(context.deviceSettings.get("zoom_ratio"), 1.0f));
            case 3:
                return String.valueOf(orDefault(context.deviceSettings.get("frame_rate"), 24));
            case 4:
                // Lens index and night-vision mode come from context.stored, not from
                // deviceSettings.
                return String.valueOf(orDefault(context.stored("lens_index"), 0));
            case 5: {
                Object mode = context.stored("night_vision_mode");
                // Locale.ROOT keeps the lowercased name the same regardless of the device locale.
                return mode == null ? "off" : mode.toString().toLowerCase(Locale.ROOT);
            }
            default:
                // Kinds outside 0 to 5 throw, naming the kind.
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static Object orDefault(Object value, Object fallback) {
        return value == null ? fallback : value;
    }
}
