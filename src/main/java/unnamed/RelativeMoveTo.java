/*
 * Path segment that moves by a relative offset, with value equality on dx and dy and a matching
 * hash.
 */
package unnamed;

public final class RelativeMoveTo extends PathSegment {
    public final float dx;
    public final float dy;   
    
    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }

        RelativeMoveTo other = (RelativeMoveTo) obj;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the bit-based hashCode.
        if (Float.compare(dx, other.dx) != 0) return false;

        return Float.compare(dy, other.dy) == 0;
    }

    public final int hashCode() {
        // Example: dx 0.0f and dy 1.0f give 0 * 31 + 1065353216 = 1065353216.
        int hash = Float.floatToIntBits(dx)*31;
        return hash + Float.floatToIntBits(dy);
    }

    public final String toString() {
        return "RelativeMoveTo(dx=" + dx + ", dy=" + dy + ')';
    }
}
