/*
 * Immutable value pairing an enabled flag with an optional Integer strength, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class ControlTarget {
    public final boolean enabled;
    public final Integer strength;

    public ControlTarget(boolean enabled, Integer strength) {
        this.enabled = enabled;
        this.strength = strength;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ControlTarget)) return false;

        ControlTarget controlTarget = (ControlTarget) obj;

        if (this.enabled != controlTarget.enabled) return false;

        // Strength is a nullable Integer, so it is compared through Equality.areEqual rather than
        // with ==.
        if (Equality.areEqual(this.strength, controlTarget.strength)) return true;

        return false;
    }

    public final int hashCode() {
        int value;
        if (this.enabled) {
            // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
            value = 1231;
        } else {
            value = 1237;
        }
        int result = value * 31;
        Integer num = this.strength;
        // A null strength contributes 0. For example, ControlTarget(true, null) hashes to 1231 *
        // 31 = 38161.
        if (num == null) {
            value = 0;
        } else {
            value = num.hashCode();
        }
        return result + value;
    }

    public final String toString() {
        return "ControlTarget(enabled=" + this.enabled + ", strength=" + this.strength + ')';
    }
}
