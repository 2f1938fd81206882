/*
 * Value wrapper around one packed long, equal only to another GridItemSpan holding the same bits.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GridItemSpan) {
            return this.packedValue == ((GridItemSpan) obj).packedValue;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the upper 32 bits onto the lower ones; packed 0x0000000100000002 hashes to 1 ^ 2 =
        // 3.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return ConfigUtils.concat("GridItemSpan(packedValue=", this.packedValue, ")");
    }
}
