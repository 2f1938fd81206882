/*
 * Static catalog of automation triggers. Each definition has a key, a parameter list and two
 * string labels, and five triggers pass DefaultRtcConfig.INSTANCE as their list. A static block
 * indexes the definitions by key, and findTrigger, find and extractValues look them up there.
 * extractValues checks a config map against the trigger's parameter names and normalizes each
 * value through CloseUtils.normalize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class TriggerCatalog {
    // --- Catalog ---

    public static final List<TriggerDefinition> triggers = ListFactory.of(new TriggerDefinition[]{
            new TriggerDefinition(
                    "time_of_day",
                    DefaultRtcConfig.INSTANCE,
                    "schedule",
                    "schedule"),
            new TriggerDefinition(
                    "motion_detected",
                    DefaultRtcConfig.INSTANCE,
                    "device_events",
                    "sensor"),
            new TriggerDefinition(
                    "sound_detected",
                    DefaultRtcConfig.INSTANCE,
                    "device_events",
                    "sound"),
            new TriggerDefinition(
                    "tamper_detected",
                    DefaultRtcConfig.INSTANCE,
                    "device_events",
                    "shield"),
            new TriggerDefinition(
                    "illuminance",
                    ListFactory.of(new ParamSpec[]{
                            new ParamSpec("lux", ParamType.INT, 0.0, 100000.0, false,
                                    "100", null, 192),
                            new ParamSpec("when_below", ParamType.BOOL, null, null, false,
                                    "true", null, 192)}),
                    "device_events",
                    "light_sensor"),
            new TriggerDefinition(
                    "charging_changed",
                    ListFactory.ofSingle(
                            new ParamSpec("charging", ParamType.BOOL, null, null, false,
                                    "true", null, 192)),
                    "power",
                    "power"),
            new TriggerDefinition(
                    "battery_level",
                    ListFactory.of(new ParamSpec[]{
                            new ParamSpec("level", ParamType.INT, 1.0, 99.0, false,
                                    "20", null, 192),
                            new ParamSpec("when_below", ParamType.BOOL, null, null, false,
                                    "true", null, 192)}),
                    "power",
                    "battery_alert"),
            new TriggerDefinition(
                    "streaming_changed",
                    ListFactory.ofSingle(
                            new ParamSpec("streaming", ParamType.BOOL, null, null, false,
                                    "true", null, 192)),
                            "stream_app",
                                "cast"),
            new TriggerDefinition(
                    "viewers_changed",
                    ListFactory.ofSingle(
                            new ParamSpec("connected", ParamType.BOOL, null, null, false,
                                    "true", null, 192)),
                            "stream_app",
                                "eye"),
            new TriggerDefinition(
                            "app_started",
                            DefaultRtcConfig.INSTANCE,
                            "stream_app",
                                "rocket")});

    /**
     * Filled once in the static block and never replaced. It iterates in catalog order.
     */
    public static final LinkedHashMap<String, TriggerDefinition> triggersByKey;

    static {
        // MapCapacity and CollectionSize derive an initial capacity from the list, and it is
        // floored at 16, LinkedHashMap's default.
        final int capacity = MapCapacity.forSize(CollectionSize.orDefault(triggers, 10));
        final LinkedHashMap<String, TriggerDefinition> byKey =
                new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // If two definitions shared a key, the later one would replace the value but keep the
        // earlier one's position.
        for (final TriggerDefinition definition : triggers) {
            byKey.put(definition.key, definition);
        }
        triggersByKey = byKey;
    }

    public static TriggerDefinition findTrigger(final String key) {
        // Returns null for a key that is unknown or null.
        return triggersByKey.get(key);
    }

    /** findTrigger under the name the rule editor screen calls. */
    public static TriggerDefinition find(final String key) {
        return findTrigger(key);
    }

    // returns null if [key] is unknown or [jsonConfig] has keys outside the schema
    public static LinkedHashMap<String, String> extractValues(
            final String key,
            final Map<String, ?> jsonConfig) {
        final TriggerDefinition trigger = findTrigger(key);
        if (trigger == null) return null;
        final List<ParamSpec> params = trigger.params;
        final int capacity = MapCapacity.forSize(CollectionSize.orDefault(params, 10));
        // Maps parameter names to specs so the key check below is a hash lookup per config key.
        final Map<String, ParamSpec> specsByName =
                new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (final ParamSpec spec : params) {
            specsByName.put(spec.name, spec);
        }
        // Every config key must name a parameter; an empty config passes, and so does one that
        // omits parameters. Example: for battery_level, {level, when_below} passes but {level,
        // lux} returns null. For a parameterless trigger, any non-empty config returns null.
        if (!jsonConfig.keySet().stream().allMatch(specsByName::containsKey)) return null;
        final LinkedHashMap<String, String> result = new LinkedHashMap<>();
        for (final ParamSpec spec : params) {
            // Values are cast to String, so a non-string value throws ClassCastException, and a
            // missing parameter passes null to normalize.
            final String rawValue = (String) jsonConfig.get(spec.name);
            final String normalized = CloseUtils.normalize(spec, rawValue);
            // Only parameters with a non-null normalized value are kept, in parameter order rather
            // than config order.
            if (normalized != null) result.put(spec.name, normalized);
        }
        return result;
    }
}
