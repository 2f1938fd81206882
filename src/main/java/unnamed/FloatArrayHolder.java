/*
 * Class initialisation publishes EMPTY_FLOATS, a zero-length float array; the scatter-map metadata
 * and the values array built before it are not stored in any field.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrayHolder {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] metadata = androidx.collection.ScatterMapKt.EmptyGroup;
        int d = androidx.collection.ScatterMapKt.unloadedCapacity(0);
        int c = d > 0 ? Math.max(7, androidx.collection.ScatterMapKt.normalizeCapacity(d)) : 0;
        if (c != 0) {
            // The number of longs is rounded up from capacity plus padding; for example c = 7
            // gives (22 & -8) >> 3 = 2 longs.
            int i = ((c + 15) & (-8)) >> 3;
            metadata = new long[i];
            Arrays.fill(metadata, 0, i, -9187201950435737472L);
        }
        // sets all bits of the control byte at index c
        int i2 = c >> 3;
        // Bit offset of byte c inside its long; for example c = 7 selects word 0 and shift 56.
        int i3 = (c & 7) << 3;
        long mask = 255L << i3;
        metadata[i2] = (metadata[i2] & (~mask)) | mask;
        float[] values = new float[c];
        EMPTY_FLOATS = new float[0];
    }
}
