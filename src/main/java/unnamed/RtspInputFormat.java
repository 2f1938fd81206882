/*
 * Single-constant enum; getEntries returns the same list object on every call, built once from
 * values().
 */
package unnamed;

/**
 * The RTSP output's input format setting (rtsp_input_format, "AUTO" by default): the settings
 * screen offers the constants by name() and the settings API's schema lists them.
 */
public enum RtspInputFormat {
    AUTO;

    private static final EnumEntries<RtspInputFormat> ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<RtspInputFormat> getEntries() {
        return ENTRIES;
    }
}
