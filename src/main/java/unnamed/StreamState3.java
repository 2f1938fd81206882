/*
 * Names three stream states: NeverTried, FailedStart and Running.
 */
package unnamed;

public enum StreamState3 {
    NeverTried,
    FailedStart,
    Running;

    StreamState3() {
    }

    private static final EnumEntries ENTRIES = new EnumConstantList(values());
}
