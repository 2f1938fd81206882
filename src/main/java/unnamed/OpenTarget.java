package unnamed;

/**
 * Open destinations, each with the lowercase string used for it when serialized.
 */
public enum OpenTarget {
    BROWSER("browser"),
    UNIFIEDPUSH("unifiedpush");

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    public static final OpenTargetCompanion Companion = new OpenTargetCompanion();
    private final String wireName;

    /**
     * wireName is the serialized form, not the constant name.
     */
    OpenTarget(String wireName) {
        this.wireName = wireName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getWireName() {
        return this.wireName;
    }
}
