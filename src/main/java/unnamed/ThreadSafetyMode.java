/*
 * Three thread-safety modes, exposed as an EnumEntries list.
 */
package unnamed;

public enum ThreadSafetyMode {

    SYNCHRONIZED,

    PUBLICATION,

    NONE;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
