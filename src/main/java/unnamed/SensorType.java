/*
 * Defines four sensor kinds, each with a wire name and optional metadata strings for unit, device
 * class, state class and icon, where null means the value is not set.
 */
package unnamed;

public enum SensorType {
    BATTERY("battery", "%", "battery", "measurement", null),
    /**
     * THERMAL sets only an icon, with no unit, device class or state class.
     */
    THERMAL("thermal", null, null, null, "mdi:thermometer"),
    ENCODED_BITRATE("bitrate", "bit/s", "data_rate", "measurement", null),
    CLIENTS("clients", "clients", null, "measurement", "mdi:account-multiple");

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String wireName;
    private final String unit;
    private final String deviceClass;
    private final String stateClass;
    private final String icon;

    SensorType(String wireName, String unit, String deviceClass, String stateClass, String icon) {
        this.wireName = wireName;
        this.unit = unit;
        this.deviceClass = deviceClass;
        this.stateClass = stateClass;
        this.icon = icon;
    }

    /**
     * Builds a new EntryList on every call, unlike getEntries, which returns the shared instance.
     */
    public static unnamed.automation.EntryList all() {
        return new unnamed.automation.EntryList(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDeviceClass() {
        return this.deviceClass;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getStateClass() {
        return this.stateClass;
    }

    /** Home Assistant's name for the unit. */
    public final String getUnitOfMeasurement() {
        return this.unit;
    }

    /**
     * Returns the same field as getUnitOfMeasurement, so the two getters always agree.
     */
    public final String getUnit() {
        return this.unit;
    }

    public final String getWireName() {
        return this.wireName;
    }
}
