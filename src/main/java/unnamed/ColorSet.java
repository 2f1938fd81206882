/*
 * Immutable holder of six packed long colors: container, content and border, each with a disabled
 * variant. Equality and hashing cover all six values, so two sets built from the same values
 * compare equal and hash alike.
 */
package unnamed;

public final class ColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final long disabledBorderColor;

    public ColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long borderColor, long disabledBorderColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
    }

    /**
     * Equal when obj is the same reference, or a ColorSet whose six colors each match through
     * LongEquality.a, checked in field order and stopping at the first mismatch; null and other
     * types give false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof ColorSet)) {
                ColorSet other = (ColorSet) obj;
                long j = other.containerColor;
                int i = pf0.h;
                if (LongEquality.a(this.containerColor, j) && LongEquality.a(this.contentColor, other.contentColor) && LongEquality.a(this.disabledContainerColor, other.disabledContainerColor) && LongEquality.a(this.disabledContentColor, other.disabledContentColor) && LongEquality.a(this.borderColor, other.borderColor) && LongEquality.a(this.disabledBorderColor, other.disabledBorderColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * ColorPrinter.u(containerColor) times 31 seeds HelperUtils.computeOffset, each result feeds
     * the next color's call, and ColorPrinter.u(disabledBorderColor) is added last.
     */
    public final int hashCode() {
        int i = pf0.h;
        return ColorPrinter.u(this.disabledBorderColor) + HelperUtils.computeOffset(this.borderColor, HelperUtils.computeOffset(this.disabledContentColor, HelperUtils.computeOffset(this.disabledContainerColor, HelperUtils.computeOffset(this.contentColor, ColorPrinter.u(this.containerColor) * 31, 31), 31), 31), 31);
    }
}
