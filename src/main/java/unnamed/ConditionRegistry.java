/*
 * Builds a fixed list of condition definitions once at class load. Each definition has a name, its
 * parameter specs, a category string (time, power, connectivity or device_state) and one more
 * string. A static block then indexes the list by name in list order, and findCondition reads only
 * from that index. Both the list and the map are shared static state, filled before any lookup can
 * run.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Registry of all available conditions.
 *
 * Maps condition names to their ParsedCameraAction definitions including
 * parameter specs.
 */
public abstract class ConditionRegistry {

    /**
     * Filled only in the static block from CONDITIONS. LinkedHashMap keeps list order; a repeated
     * name would keep its first position but take the later value, though every name listed here
     * is distinct.
     */
    public static final LinkedHashMap conditionsByName;

    /**
     * In each ParamSpec, the numeric bounds are null for BOOL parameters, and the boolean flag is
     * true exactly for the min/max range pairs, which also have empty default text. time_window's
     * minutes run 0 to 1439, the 1440 minutes of a day. days_mask runs 1 to 127, any non-empty set
     * of the seven low bits, and its default 127 sets all seven.
     */
    public static final List CONDITIONS = ArrayUtils.asList(new ParsedCameraAction[]{
        /* Time-based conditions */
        new ParsedCameraAction(
            "time_window",
            ArrayUtils.asList(new ParamSpec[]{
                new ParamSpec("start_minute", ParamType.INT, 0.0, 1439.0, false, "0", null, 192),
                new ParamSpec("end_minute", ParamType.INT, 0.0, 1439.0, false, "1439", null, 192),
                new ParamSpec("days_mask", ParamType.INT, 1.0, 127.0, false, "127", null, 192)
            }),
            "time",
            "time_window"
        ),

        /* Power conditions */
        new ParsedCameraAction(
            "charging",
            ArrayUtils.singletonList(
                new ParamSpec("charging", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "power",
            "power"
        ),

        new ParsedCameraAction(
            "battery_level",
            ArrayUtils.asList(new ParamSpec[]{
                new ParamSpec("min_level", ParamType.INT, 0.0, 100.0, true, "", null, 192),
                new ParamSpec("max_level", ParamType.INT, 0.0, 100.0, true, "", null, 192)
            }),
            "power",
            "battery"
        ),

        new ParsedCameraAction(
            "power_save",
            ArrayUtils.singletonList(
                new ParamSpec("enabled", ParamType.BOOL, null, null, false, "false", null, 192)
            ),
            "power",
            "battery_saver"
        ),

        /* Connectivity conditions */
        new ParsedCameraAction(
            "wifi_connected",
            ArrayUtils.singletonList(
                new ParamSpec("connected", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "connectivity",
            "wifi"
        ),

        new ParsedCameraAction(
            "streaming",
            ArrayUtils.singletonList(
                new ParamSpec("active", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "connectivity",
            "stream"
        ),

        new ParsedCameraAction(
            "viewers",
            ArrayUtils.asList(new ParamSpec[]{
                new ParamSpec("min_count", ParamType.INT, 0.0, 99.0, true, "", null, 192),
                new ParamSpec("max_count", ParamType.INT, 0.0, 99.0, true, "", null, 192)
            }),
            "connectivity",
            "people"
        ),

        /* Device state conditions */
        new ParsedCameraAction(
            "illuminance",
            ArrayUtils.asList(new ParamSpec[]{
                new ParamSpec("min_lux", ParamType.INT, 0.0, 100000.0, true, "", null, 192),
                new ParamSpec("max_lux", ParamType.INT, 0.0, 100000.0, true, "", null, 192)
            }),
            "device_state",
            "light_sensor"
        ),

        new ParsedCameraAction(
            "torch",
            ArrayUtils.singletonList(
                new ParamSpec("on", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "device_state",
            "lightbulb"
        ),

        new ParsedCameraAction(
            "recording",
            ArrayUtils.singletonList(
                new ParamSpec("active", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "device_state",
            "record"
        ),

        new ParsedCameraAction(
            "thermal",
            ArrayUtils.singletonList(
                new ParamSpec("normal", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "device_state",
            "thermostat"
        ),

        new ParsedCameraAction(
            "motion_detection",
            ArrayUtils.singletonList(
                new ParamSpec("enabled", ParamType.BOOL, null, null, false, "true", null, 192)
            ),
            "device_state",
            "radar"
        )
    });

    static {
        // Sizes the map from the list's element count through MapUtils.capacityFor, with 16 as the
        // lowest capacity used.
        int capacity = MapUtils.capacityFor(CollectionUtils.sizeOrDefault(CONDITIONS, 10));
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Iterates in list order, so the map's iteration order matches CONDITIONS.
        for (Object condition : CONDITIONS) {
            map.put(((ParsedCameraAction) condition).name, condition);
        }
        conditionsByName = map;
    }

    /**
     * Look up a condition by name. Returns null if not found.
     */
    public static ParsedCameraAction findCondition(String name) {
        // A null name throws NullPointerException here instead of returning null.
        name.getClass();
        return (ParsedCameraAction) conditionsByName.get(name);
    }
}
