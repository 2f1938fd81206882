/*
 * Appends byte ranges to a growing array while collecting is set, and returns a configured size
 * with width and height swapped on a quarter turn. The length field feeds both methods: it is the
 * write position in appendBytes and an input to relativeRotation, passed alongside whether
 * lensFacing is 1.
 */
package unnamed;

import android.util.Size;

import java.io.Serializable;
import java.util.Arrays;

public final class ByteArrayAccumulator {
    public static final byte[] START_CODE = {0, 0, 1};
    public int lensFacing;
    public int length;
    /**
     * Must already hold a byte[] when appendBytes runs with collecting set, because it is cast
     * without a check.
     */
    public Serializable buffer;
    public boolean collecting;

    public final Size getAdjustedSize(SizeConfig config) {
        int rotation = config.getRotation(0);
        Size size = config.getSize();
        int facing = this.lensFacing;
        int sensorValue = this.length;
        if (size != null) {
            int degrees = CommonUtils.relativeRotation(CommonUtils.rotationToDegrees(rotation), sensorValue, 1 == facing);
            // A quarter turn swaps width and height.
            if (degrees == 90 || degrees == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }

    public final void appendBytes(byte[] bytes, int offset, int length) {
        byte[] copyOf;
        if (!this.collecting) {
            return;
        }
        // The third parameter acts as an end index, so the bytes from offset up to it are
        // appended.
        int i = length - offset;
        byte[] bArr = (byte[]) this.buffer;
        int i2 = this.length;
        if (bArr.length < i2 + i) {
            // Grows to twice the needed size: 6 bytes held plus 5 new ones in an 8-byte array give
            // a 22-byte array.
            copyOf = Arrays.copyOf(bArr, (i2 + i) * 2);
            this.buffer = copyOf;
        } else {
            copyOf = bArr;
        }
        System.arraycopy(bytes, offset, copyOf, this.length, i);
        this.length += i;
    }
}
