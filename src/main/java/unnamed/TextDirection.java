/*
 * Layout direction with two values; DecorationLayout compares against Ltr to choose which side
 * gets which inset.
 */
package unnamed;

public enum TextDirection {
    Ltr,
    Rtl;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
