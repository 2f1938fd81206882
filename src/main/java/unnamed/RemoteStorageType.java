package unnamed;

/**
 * Remote storage kinds, each with the lowercase string used when serialized.
 */
public enum RemoteStorageType {
    WEBDAV("webdav"),
    TELEGRAM("telegram");

    private static final EnumEntries $ENTRIES = new EnumConstantList(values());
    private final String wireName;

    /**
     * wireName is the stored form of the type, separate from the constant name.
     */
    RemoteStorageType(String wireName) {
        this.wireName = wireName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getWireName() {
        return this.wireName;
    }
}
