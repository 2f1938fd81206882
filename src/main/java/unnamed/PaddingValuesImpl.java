/*
 * Immutable padding on four sides, where start and end become a physical side only when a layout
 * direction is supplied. Equality, hashing and text use all four values in the order start, top,
 * end, bottom.
 */
package unnamed;

public final class PaddingValuesImpl implements m83 {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The fields are set before the check. The non-short-circuit & makes all four comparisons
        // run, and a NaN side also fails >= 0 and reaches f12.a.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            f12.a("Padding must be non-negative");
        }
    }

    @Override
    public final float a() {
        return this.bottom;
    }

    @Override
    public final float b(a82 layoutDirection) {
        // For Ltr this returns start, and for any other direction end. c mirrors it, so with start
        // = 4 and end = 8 an Rtl layout gets 8 here and 4 from c.
        if (layoutDirection == a82.Ltr) {
            return this.start;
        }
        return this.end;
    }

    @Override
    public final float c(a82 layoutDirection) {
        if (layoutDirection == a82.Ltr) {
            return this.end;
        }
        return this.start;
    }

    @Override
    public final float d() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PaddingValuesImpl) {
            PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
            // Each side is compared with e31.b, and only a PaddingValuesImpl can be equal.
            if (e31.b(this.start, paddingValuesImpl.start) && e31.b(this.top, paddingValuesImpl.top) && e31.b(this.end, paddingValuesImpl.end) && e31.b(this.bottom, paddingValuesImpl.bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order start, top, end, bottom with multiplier 31, using
        // HashCombiner for the middle two.
        return Float.floatToIntBits(this.bottom) + HashCombiner.combineFloat(this.end, HashCombiner.combineFloat(this.top, Float.floatToIntBits(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + e31.c(this.start) + ", top=" + e31.c(this.top) + ", end=" + e31.c(this.end) + ", bottom=" + e31.c(this.bottom) + ')';
    }
}
