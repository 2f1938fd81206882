/*
 * Three-state switch (off, on, auto) whose entries list is built once from values() when the class
 * initializes.
 */
package unnamed;

public enum SwitchMode {
    OFF,
    ON,
    AUTO;

    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        SwitchMode[] values = values();
        EnumEntries list = new EnumEntriesList(values);
        entries = list;
    }
}
