/*
 * Records where one paragraph sits inside a larger text: its character range, its line range and
 * its vertical span from top to bottom. The methods map between whole-text and paragraph-local
 * coordinates by shifting characters by startIndex and the vertical axis by top. translateY and
 * translateUp are inverse moves. Equality and hashing cover every field.
 */
package unnamed;

public final class ParagraphInfo {
    public final ParagraphText paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(ParagraphText paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Moves bounds down by top, from paragraph-local space into whole-text space; translateUp
     * undoes this move.
     */
    public final FilterParams translateY(FilterParams bounds) {
        // Packed offset: x (0) in the high 32 bits, y in the low 32 bits.
        return bounds.translate((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
    }

    /**
     * The range packs its start in the high 32 bits and its end in the low 32 bits, and both are
     * shifted by startIndex. For example, a local range 2..5 in a paragraph starting at 10 becomes
     * 12..15. When forAccessibility is set, a range that passes the fy4 check against zeroRange is
     * returned without the shift.
     */
    public final long offsetRange(long range, boolean forAccessibility) {
        if (forAccessibility) {
            long zeroRange = fy4.b;
            if (fy4.b(range, zeroRange)) {
                return zeroRange;
            }
        }

        int start = this.startIndex;
        return MediaUtils2.packRange((int) (range >> 32) + start, (int) (range & 0xffffffffL) + start);
    }

    public final FilterParams translateUp(FilterParams bounds) {
        float y = -this.top;
        return bounds.translate((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * Bounds index with coerceIn using the paragraph's character range, not its line range, then
     * subtracts startIndex; with startIndex 10, index 15 gives 5.
     */
    public final int toLocalLineIndex(int index) {
        int end = this.endIndex;
        int start = this.startIndex;
        int clamped = MediaUtils2.coerceIn(index, start, end);
        return clamped - start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParagraphInfo)) return false;
        ParagraphInfo otherInfo = (ParagraphInfo) other;
        // The paragraph is compared by reference, while the floats use Float.compare, which agrees
        // with the floatToIntBits values used in hashCode.
        if (this.paragraph != otherInfo.paragraph) return false;

        return this.startIndex == otherInfo.startIndex &&
                this.endIndex == otherInfo.endIndex &&
                this.startLineIndex == otherInfo.startLineIndex &&
                this.endLineIndex == otherInfo.endLineIndex &&
                Float.compare(this.top, otherInfo.top) == 0 &&
                Float.compare(this.bottom, otherInfo.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        int result = this.paragraph.hashCode();
        result = (result * 31) + this.startIndex;
        result = (result * 31) + this.endIndex;
        result = (result * 31) + this.startLineIndex;
        result = (result * 31) + this.endLineIndex;
        result = (result * 31) + Float.floatToIntBits(this.top);
        return (result * 31) + Float.floatToIntBits(this.bottom);
    }

    @Override
    public final String toString() {
        return "ParagraphInfo(" +
                "paragraph=" + this.paragraph + ", " +
                "startIndex=" + this.startIndex + ", " +
                "endIndex=" + this.endIndex + ", " +
                "startLineIndex=" + this.startLineIndex + ", " +
                "endLineIndex=" + this.endLineIndex + ", " +
                "top=" + this.top + ", " +
                "bottom=" + this.bottom + ")";
    }
}
