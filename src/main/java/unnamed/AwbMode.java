/*
 * Wraps one byte as a value object whose equals, hashCode and toString all follow that byte, and
 * exposes a fixed list of eight instances.
 */
package unnamed;

import java.util.List;

public final class AwbMode {
    public final byte value;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AwbMode) {
            byte value = ((AwbMode) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order is not ascending: 0, 1, 6, 5, 2, 3, 8, 7, and value 4 is absent.
     */
    public static final List ALL_MODES = kotlin.collections.CollectionsKt.listOf(new AwbMode[]{new AwbMode(0), new AwbMode(1), new AwbMode(6), new AwbMode(5), new AwbMode(2), new AwbMode(3), new AwbMode(8), new AwbMode(7)});


    public AwbMode(int value) {
        // The int is narrowed to a byte, so new AwbMode(256) stores 0 and equals new AwbMode(0).
        this.value = (byte) value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return ConfigDelegates.format("AwbMode(value=", this.value, ')');
    }
}
