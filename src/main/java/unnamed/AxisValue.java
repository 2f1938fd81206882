/*
 * Wraps one int: two instances are equal exactly when their ints match, the int itself is the
 * hash, and toString prints it under a longer label.
 */
package unnamed;

public final class AxisValue {

    public final int value;

    public AxisValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AxisValue) {
            AxisValue otherAxisValue = (AxisValue) other;
            return this.value == otherAxisValue.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }
}
