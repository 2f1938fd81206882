/*
 * An immutable two-value pair with value equality, a hash that mixes both parts, and a text form
 * in parentheses.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/** Kotlin's Pair: first (i) and second (n). */
public final class mn4 implements Serializable {
    public final Object i;
    public final Object n;

    public mn4(Object first, Object second) {
        this.i = first;
        this.n = second;
    }

    @Override
    public boolean equals(Object other) {
        // Both parts are compared with Objects.equals, so two pairs made of nulls are equal.
        return other instanceof mn4 && Objects.equals(this.i, ((mn4) other).i) && Objects.equals(this.n, ((mn4) other).n);
    }

    @Override
    public int hashCode() {
        // For example, a first hash of 2 and a second of 3 give 2 * 31 + 3 = 65. A null part
        // contributes 0.
        return Objects.hashCode(this.i) * 31 + Objects.hashCode(this.n);
    }

    @Override
    public String toString() {
        // For example, a pair of "a" and 1 prints as (a, 1).
        return "(" + this.i + ", " + this.n + ')';
    }
}
