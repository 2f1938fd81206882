/*
 * Wraps one value and compares by it alone. Two instances are equal when their values are equal,
 * and two null values count as equal. hashCode agrees with equals, so an instance can be used as a
 * map key.
 */
package unnamed;

import java.util.Objects;

/** The settings a push output is started from (its target URL), compared by value. */
public class SourceState {
    public final Object value;

    public SourceState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceState && Objects.equals(((SourceState) o).value, this.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }
}
