/*
 * Computes a horizontal offset for content of width i inside the size held in the high 32 bits of
 * j, using a bias that is mirrored for right-to-left text. Narrower content is placed by bias and
 * clamped to fit; content at least as wide is centred and can overflow to a negative offset.
 */
package unnamed;

public final class HorizontalAlignment implements FrameWriter {
    public final HorizontalBias alignment;

    public HorizontalAlignment(HorizontalBias alignment) {
        this.alignment = alignment;
    }

    public final int write(AnchorBounds bounds, long j, int i, a82 textDirection) {
        int size = (int) (j >> 32);
        if (i >= size) {
            // The direction term is 0 either way, so this simply centres the content; for example
            // size 100 and width 120 give round(-10.0) = -10.
            return Math.round((1 + ((textDirection == a82.Ltr ? 0.0f : -0.0f) + 0.0f)) * ((size - i) / 2.0f));
        }
        HorizontalBias alignment = this.alignment;
        // The offset is round((1 + bias) * free / 2), clamped to [0, free]; with size 100 and
        // width 40, free is 60, so Ltr bias -1 gives 0, bias 1 gives 60, and Rtl bias 1 gives 0.
        return RangeUtils.coerceIn(Math.round((1 + (textDirection == a82.Ltr ? alignment.bias : -alignment.bias)) * ((size - i) / 2.0f)), 0, size - i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HorizontalAlignment) && this.alignment.equals(((HorizontalAlignment) obj).alignment);
    }

    public final int hashCode() {
        // The hash uses only the bias bits.
        return Float.floatToIntBits(this.alignment.bias) * 31;
    }

    public final String toString() {
        return "Horizontal(alignment=" + this.alignment + ", margin=0)";
    }
}
