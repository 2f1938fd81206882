/*
 * Holds two values in final fields and defines equality, hashing and a text form over both
 * components.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        // Components are compared with Equality.areEqual, first then second, and the comparison
        // stops at the first mismatch.
        if (!Equality.areEqual(first, pair.first)) {
            return false;
        }
        if (!Equality.areEqual(second, pair.second)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object firstValue = first;
        // A null component hashes as 0, and the first component's hash is weighted by 31. For
        // example, hashes 2 and 5 give 2*31+5 = 67.
        int result = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = second;
        return result + (secondValue != null ? secondValue.hashCode() : 0);
    }

    public String toString() {
        // Renders as (first, second), for example (a, 1).
        return "(" + first + ", " + second + ')';
    }
}
