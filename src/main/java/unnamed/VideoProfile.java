/*
 * Lists the supported encode sizes with their width, height and wire name, and offers a lookup by
 * wire name and a fixed default of 720p.
 */
package unnamed;

/** Resolution of the encoded stream; the wire name is what the settings API uses ("720p"). */
public enum VideoProfile {
    SD_480P("480p", 640, 480),
    HD_720P("720p", 1280, 720),
    FHD_1080P("1080p", 1920, 1080);

    public static final VideoProfileCompanion Companion = new VideoProfileCompanion();
    /**
     * Built once from values(), so entries() and getEntries() return the same list.
     */
    private static final EnumEntries<VideoProfile> ENTRIES = new EnumEntriesList<>(values());

    public final String wireName;
    private final int width;
    private final int height;

    VideoProfile(String wireName, int width, int height) {
        this.wireName = wireName;
        this.width = width;
        this.height = height;
    }

    public final int width() {
        return this.width;
    }

    public final int height() {
        return this.height;
    }

    /** The name stored in preferences (entries() is looked up by it). */
    public final String preferenceValue() {
        // Returns the constant's name, e.g. HD_720P, not the wire name 720p, so preferences and
        // the settings API store different strings.
        return name();
    }

    public static EnumEntries<VideoProfile> entries() {
        return ENTRIES;
    }

    public static EnumEntries<VideoProfile> getEntries() {
        return ENTRIES;
    }

    public static VideoProfile getDefault() {
        // getDefault() and defaultProfile() both return HD_720P, so changing the default means
        // changing both.
        return HD_720P;
    }

    public static VideoProfile defaultProfile() {
        return HD_720P;
    }

    /** The profile with this wire name, or null. */
    public static VideoProfile fromWireName(String wireName) {
        // Exact, case-sensitive match: "720P" or a null argument gives null.
        for (VideoProfile profile : values()) {
            if (profile.wireName.equals(wireName)) {
                return profile;
            }
        }
        return null;
    }
}
