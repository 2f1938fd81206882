/*
 * Value object that pairs a grid axis with a fractional position along it, with equality, hashing
 * and text built from both fields.
 */
package unnamed;

public final class GridLine {
    public final GridAxis axis;
    public final float fraction;

    public GridLine(GridAxis axis, float fraction) {
        axis.getClass();
        this.axis = axis;
        this.fraction = fraction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridLine)) {
            return false;
        }
        GridLine line = (GridLine) other;
        if (this.axis != line.axis) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches floatToIntBits in hashCode.
        return Float.compare(this.fraction, line.fraction) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.fraction) + this.axis.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GridLine(axis=" + this.axis + ", fraction=" + this.fraction + ")";
    }
}
