/*
 * Holds an integer mode narrowed to a byte, with equality and hash based on that byte and a text
 * form built by describe.
 */
package unnamed;

public final class MirrorMode {
    public final byte value;

    public MirrorMode(int value) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1 and 128 as -128.
        this.value = (byte) value;
    }

    public static String describe(int raw) {
        return ConfigDelegates.concat("MirrorMode(value=", raw, ')');
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Null and other types are unequal; two instances are equal only when their bytes match.
        if (other == null || !(other instanceof MirrorMode)) return result;
        byte ownValue = this.value;
        byte otherValue = ((MirrorMode) other).value;
        if (ownValue != otherValue) return result;
        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
