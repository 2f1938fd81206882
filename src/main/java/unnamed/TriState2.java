package unnamed;

public enum TriState2 {
    On,
    Off,
    Indeterminate;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = new EnumConstantList(values());

    private TriState2() {
    }
}
