/*
 * Lists the three detection kinds, each with its key and an off delay of 30 seconds. all() wraps
 * every constant in an EntryList, and forKind maps another enum's constant onto one of these by
 * equal name.
 */
package unnamed;

import unnamed.automation.EntryList;

/**
 * The detections announced to Home Assistant as binary sensors. Each turns itself off offDelay
 * seconds after its last ON, so only ON is ever published.
 */
public enum BinarySensorKind {
    MOTION("motion", 30),
    SOUND("sound", 30),
    TAMPER("tamper", 30);

    private final String key;
    private final int offDelay;

    BinarySensorKind(String key, int offDelay) {
        this.key = key;
        this.offDelay = offDelay;
    }

    public static EntryList all() {
        return new EntryList(values());
    }

    /** The binary sensor of an alert kind (matched by name), or null. */
    public static BinarySensorKind forKind(Enum kind) {
        // Matching is by name only, so any enum with a constant named MOTION, SOUND or TAMPER maps
        // here; other names give null.
        for (BinarySensorKind sensor : values()) {
            if (sensor.name().equals(kind.name())) {
                return sensor;
            }
        }
        return null;
    }

    /** The detection type is the sensor kind itself; its key names topics and ids. */
    public final BinarySensorKind getDetectionType() {
        return this;
    }

    public final String getKey() {
        return key;
    }

    public final int getOffDelay() {
        return offDelay;
    }
}
