/*
 * Does rectangle math for hit-testing, intersection and offsets. Points, sizes and offsets are
 * passed as packed longs, with the first float's raw bits in the high 32 bits and the second's in
 * the low 32. contains, translate(long) and the getters all follow that layout, so x and width are
 * high and y and height are low.
 */
package unnamed;

/**
 * Immutable axis-aligned 2D rectangle defined by four edges: left, top, right
 * and bottom.
 */
public final class Rect2 {

    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Bit 0 of the mask selects this rectangle's left edge instead of the given one.
    public static Rect2 copy$default(Rect2 rect2, float left2, float right2, int mask) {
        if ((mask & 1) != 0) {
            left2 = rect2.left;
        }
        // Top and bottom always come from rect2, and right2 is used as given whatever the mask.
        float f = rect2.top;
        float f2 = rect2.bottom;
        return new Rect2(left2, f, right2, f2);
    }

    public final boolean contains(long offset) {
        // Unpacks x from the high half and y from the low half. Left and top are inclusive and
        // right and bottom exclusive, so (10, 5) lies outside (0, 0, 10, 10).
        int intBits = (int) (offset >> 32);
        float intBitsToFloat = Float.intBitsToFloat(intBits);
        int intBits2 = (int) (offset & 4294967295L);
        float intBitsToFloat2 = Float.intBitsToFloat(intBits2);
        float f = this.left;
        return intBitsToFloat >= f && intBitsToFloat < this.right && intBitsToFloat2 >= this.top && intBitsToFloat2 < this.bottom;
    }

    public final long getBottomCenter() {
        float m = (this.right - this.left) / 2.0f + this.left;
        float f = this.bottom;
        // Masking with 4294967295L keeps the sign-extended bits of the low float from overwriting
        // the high half.
        return (((long) Float.floatToRawIntBits(f)) & 4294967295L) | (((long) Float.floatToRawIntBits(m)) << 32);
    }

    public final long getCenter() {
        float m = (this.right - this.left) / 2.0f + this.left;
        float m2 = (this.bottom - this.top) / 2.0f + this.top;
        return (((long) Float.floatToRawIntBits(m)) << 32) | (((long) Float.floatToRawIntBits(m2)) & 4294967295L);
    }

    public final long getSize() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        // Width goes in the high half and height in the low half, the same order as the point
        // getters use.
        return (((long) Float.floatToRawIntBits(height)) & 4294967295L) | (((long) Float.floatToRawIntBits(width)) << 32);
    }

    public final long getTopLeft() {
        float f = this.left;
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(this.top)) & 4294967295L);
    }

    public final Rect2 intersect(Rect2 rect2) {
        // Disjoint inputs give an inverted result: (0,0,10,10) with (20,0,30,10) yields
        // (20,0,10,10), which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        // Rectangles with zero or negative width or height count as empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare makes NaN edges equal to each other and makes 0.0 unequal to -0.0.
        if (Float.compare(this.left, rect2.left) != 0 || Float.compare(this.top, rect2.top) != 0 || Float.compare(this.right, rect2.right) != 0 || Float.compare(this.bottom, rect2.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + HashSupport.mix(this.right, HashSupport.mix(this.top, Float.floatToIntBits(this.left) * 31, 31), 31);
    }

    public final boolean overlaps(Rect2 rect2) {
        // The strict comparisons mean that rectangles which only share an edge do not overlap.
        if (this.left < rect2.right && rect2.left < this.right && this.top < rect2.bottom && rect2.top < this.bottom) {
            return true;
        }
        return false;
    }

    public final Rect2 translate(float f, float f2) {
        return new Rect2(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    public final Rect2 translate(long offset) {
        // Adds the high-half float to left and right and the low-half float to top and bottom.
        float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32)) + this.left;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (offset & 4294967295L)) + this.top;
        float intBitsToFloat3 = Float.intBitsToFloat((int) (offset >> 32)) + this.right;
        float intBitsToFloat4 = Float.intBitsToFloat((int) (offset & 4294967295L)) + this.bottom;
        return new Rect2(intBitsToFloat, intBitsToFloat2, intBitsToFloat3, intBitsToFloat4);
    }

    @Override
    public final String toString() {
        String str = FloatFormatter.formatLowPrecision(this.left);
        String str2 = FloatFormatter.formatLowPrecision(this.top);
        String str3 = FloatFormatter.formatLowPrecision(this.right);
        String str4 = FloatFormatter.formatLowPrecision(this.bottom);
        return StringTails.finish(StringOutlines.begin("Rect.fromLTRB(", str, ", ", str2, ", "), str3, ", ", str4, ")");
    }
}
