/*
 * Wraps an int code narrowed to a byte; equality, hash and string form depend only on that byte.
 */
package unnamed;

public final class Lock3ABehavior {
    public final byte value;

    /**
     * Only the low 8 bits are kept, so codes 256 and 0 produce equal objects.
     */
    public Lock3ABehavior(int value) {
        this.value = (byte) value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Lock3ABehavior) {
            if (this.value == ((Lock3ABehavior) obj).value) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return ConfigDelegates.formatWithInt("Lock3ABehavior(value=", this.value, ')');
    }
}
