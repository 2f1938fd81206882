package unnamed;

public enum IntrinsicBound {
    Min,
    Max;

    private static final EnumEntryList $ENTRIES = new EnumEntryArray(values());

    IntrinsicBound() {
    }
}
