/*
 * Two codecs, with H264 as the default; the lowercase wire name and the uppercase stored name both
 * come from the constant's name.
 */
package unnamed;

/**
 * Video codec of the live stream. The wire name ("h264", "h265") is what the settings API and
 * the RTSP SDP use; serialize gives the name stored in preferences, which entries() looks up.
 */
public enum VideoCodec {
    H264,
    H265;

    public static final VideoCodecCompanion Companion = new VideoCodecCompanion();
    /**
     * Built once from values(); getEntries and entries both return this same list.
     */
    private static final EnumEntries<VideoCodec> ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<VideoCodec> getEntries() {
        return ENTRIES;
    }

    public static EnumEntries<VideoCodec> entries() {
        return ENTRIES;
    }

    public static VideoCodec getDefault() {
        return H264;
    }

    public final String getWireName() {
        // ROOT gives the same result under every device locale: H265 gives "h265".
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The codec as the status reports show it: its wire name. */
    public final String displayName() {
        return getWireName();
    }

    /**
     * Stores the constant's own name, such as "H264", not the lowercase wire name.
     */
    public final String serialize() {
        return name();
    }
}
