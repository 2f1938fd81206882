package unnamed;

public enum StreamState {
    LIVE,
    READY,
    OFFLINE;

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntryList $ENTRIES = new EnumConstantList(values());
}
