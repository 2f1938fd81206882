/*
 * Three stream states, with an entries list built once from values() when the class loads.
 */
package unnamed;

public enum StreamState {
    LIVE,
    READY,
    OFFLINE;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
