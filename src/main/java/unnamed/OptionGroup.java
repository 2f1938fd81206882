/*
 * Holds a kind and the OptionEntry array it was given.
 */
package unnamed;

public final class OptionGroup {

    public final byte kind;

    public final OptionEntry[] entries;

    public OptionGroup(int kind, OptionEntry... entries) {
        // Only the low byte is kept, so 300 becomes 44.
        this.kind = (byte) kind;
        this.entries = entries;
    }
}
