package unnamed;

/**
 * Three-valued state: yes, no, or not initialized yet.
 */
public enum TriState {
    Yes,
    No,
    NotInitialized;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = new EnumConstantList(values());
}
