package unnamed;

/**
 * Three recording states; $ENTRIES holds values() in declaration order.
 */
public enum RecordingState {
    RECORDING,
    ENABLED,
    DISABLED;

    private static final EnumEntryList $ENTRIES = new EnumEntryArray(values());

    RecordingState() {
    }
}
