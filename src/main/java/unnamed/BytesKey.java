/*
 * A string key extended with a byte payload, compared and hashed by both the inherited key and the
 * payload contents.
 */
package unnamed;

import java.util.Arrays;

public final class BytesKey extends StringKey {
    public final byte[] payload;

    public BytesKey(String str, byte[] bArr) {
        super(str);
        this.payload = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a BytesKey; the
        // payload arrays are compared element by element.
        if (obj != null && BytesKey.class == obj.getClass()) {
            BytesKey bytesKey = (BytesKey) obj;
            if (this.key.equals(bytesKey.key) && Arrays.equals(this.payload, bytesKey.payload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.payload) + Packetizer.combineHash(this.key, 527, 31);
    }
}
