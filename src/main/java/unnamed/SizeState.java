/*
 * Mutable holder of an Android Size and a flag byte.
 */
package unnamed;

import android.util.Size;

public final class SizeState {
    public byte flags;
    public Size size;

    public static final SizeState EMPTY = new SizeState((Size) null, (byte) 0);

    public SizeState(Size size, int flags) {
        this.size = size;
        // Only the low 8 bits of flags are kept, so 256 stores as 0.
        this.flags = (byte) flags;
    }

    public SizeState() {}
}
