/*
 * Value wrapper around an int input type. Equality and hash use only that int, and toString names
 * 1 Touch, 2 Keyboard and any other value Error.
 */
package unnamed;

public final class InputType {
    public final int type;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputType) {
            int type = ((InputType) obj).type;
            if (this.type == type) {
                return true;
            }
        }
        return false;
    }

    public InputType(int type) {
        this.type = type;
    }

    public final int hashCode() {
        return this.type;
    }

    public final String toString() {
        int type = this.type;
        if (type == 1) {
            return "Touch";
        }
        if (type == 2) {
            return "Keyboard";
        }
        return "Error";
    }
}
