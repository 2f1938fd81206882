/*
 * Immutable group of four longs named left, top, right and bottom, whose equality and hash
 * delegate per-field comparison and hashing to helper methods.
 */
package unnamed;

public final class LongQuad {
    public final long left;
    public final long top;
    public final long right;
    public final long bottom;

    public LongQuad(
            final long left,
            final long top,
            final long right,
            final long bottom
    ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof LongQuad other)) {
            return false;
        }
        int marker = LongTuple.marker;
        // Fields are compared in the order left, top, right, bottom, returning false at the first
        // mismatch.
        if (!LongComparator.areEqual(this.left, other.left)) {
            return false;
        }
        if (!LongComparator.areEqual(this.top, other.top)) {
            return false;
        }
        if (!LongComparator.areEqual(this.right, other.right)) {
            return false;
        }
        if (!LongComparator.areEqual(this.bottom, other.bottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        int marker = LongTuple.marker;
        // Builds a base-31 rolling hash: left's hash times 31, then top and right folded in
        // through hashStep with factor 31, and bottom's hash added last without another multiply.
        final int leftHash = CameraUtils.longHash(this.left) * 31;
        long c = this.top;
        final int topHash = CoreUtils.hashStep(c, leftHash, 31);
        c = this.right;
        result = CoreUtils.hashStep(c, topHash, 31);
        c = this.bottom;
        result += CameraUtils.longHash(c);
        return result;
    }
}
