/*
 * Adapts an Android Magnifier to MagnifierHandle, unpacking and packing 2D values stored as two
 * 32-bit halves of a long.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierHandle {

    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(float zoom, long sourceCenter, long magnifierCenter) {
        // x and y are packed as float bits in the high and low 32 bits
        this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long size() {
        Magnifier magnifier = this.magnifier;
        // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
        // height from filling the high half.
        return (magnifier.getHeight() & 4294967295L) | ((long) magnifier.getWidth() << 32);
    }

    public final void update() {
        this.magnifier.update();
    }
}
