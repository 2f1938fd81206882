/*
 * Wraps an int slant code that is compared and hashed by value alone.
 */
package unnamed;

public final class FontSlant {
    public final int value;

    public FontSlant(int n) {
        this.value = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof FontSlant) {
            int other = ((FontSlant) object).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Only 0 and 1 have names; any other code, for example 2 or -1, prints as Invalid.
        int n = this.value;
        if (n == 0) {
            return "Normal";
        }
        if (n == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
