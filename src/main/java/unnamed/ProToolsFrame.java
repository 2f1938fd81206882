/*
 * Value object pairing an int histogram with a list of cells. Equality compares both fields
 * through ComposeUtils.safeEquals, and hashing combines the array's content hash with the list's
 * hash.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ProToolsFrame {
    public final int[] histogram;
    public final List cells;

    public ProToolsFrame(int[] histogram, List cells) {
        // getClass throws on a null list, while a null histogram is allowed.
        cells.getClass();
        this.histogram = histogram;
        this.cells = cells;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProToolsFrame)) {
            return false;
        }
        ProToolsFrame other = (ProToolsFrame) obj;
        if (!ComposeUtils.safeEquals(this.histogram, other.histogram)) {
            return false;
        }
        if (!ComposeUtils.safeEquals(this.cells, other.cells)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int[] values = this.histogram;
        // A null histogram hashes as 0, so a null histogram with an empty list gives 0 * 31 + 1 =
        // 1.
        int hashCode = 0;
        if (values != null) {
            hashCode = Arrays.hashCode(values);
        }
        return (hashCode * 31) + this.cells.hashCode();
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the array contents, or "null" when the histogram is null.
        return "ProToolsFrame(histogram=" + Arrays.toString(this.histogram) + ", cells=" + this.cells + ")";
    }
}
