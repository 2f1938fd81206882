/*
 * Three constants, RECORDING, ENABLED and DISABLED, plus a static list wrapping values().
 */
package unnamed;

public enum RecordingState {
    RECORDING,
    ENABLED,
    DISABLED;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    RecordingState() {
    }
}
