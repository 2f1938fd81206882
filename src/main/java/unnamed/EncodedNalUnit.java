/*
 * Holds an encoded byte buffer together with a key-frame flag. Hashing is based on the array
 * contents plus the flag.
 */
package unnamed;

import java.util.Arrays;

public final class EncodedNalUnit {
    public final byte[] data;
    public final boolean isKeyFrame;

    public EncodedNalUnit(byte[] byArray, boolean bl) {
        // getClass() throws NullPointerException for a null array, so data is never null.
        byArray.getClass();
        this.data = byArray;
        this.isKeyFrame = bl;
    }

    @Override
    public final boolean equals(Object object)  {

        if (this != object) {
            if (object instanceof EncodedNalUnit) {
                EncodedNalUnit encodedNalUnit = (EncodedNalUnit)object;

                if (ComposeUtils.areEqual(this.data, encodedNalUnit.data)) {
                    return this.isKeyFrame == encodedNalUnit.isKeyFrame;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The result
        // therefore equals 31 * Arrays.hashCode(data) + Boolean.hashCode(isKeyFrame).
        return this.isKeyFrame ? 31 * Arrays.hashCode(this.data) + 1231 : 31 * Arrays.hashCode(this.data) + 1237;
    }


    @Override
    public final String toString() {
        byte[] bytes = this.data;
        return "EncodedNalUnit(data=" + Arrays.toString(bytes) + ", isKeyFrame=" + this.isKeyFrame + ")";
    }


}
