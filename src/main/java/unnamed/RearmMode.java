/*
 * Three modes: ACQUIRE, KEEP and REARM. $ENTRIES wraps values() once when the class loads.
 */
package unnamed;

public enum RearmMode {
    ACQUIRE,
    KEEP,
    REARM;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
