/*
 * Map key that pairs a camera identity with an int lifecycle-owner hash. Two keys match only when
 * both parts match, so one camera under two owners gives two distinct keys.
 */
package unnamed;

public final class CameraKey {
    public final CameraIdentity cameraIdentifier;
    public final int lifecycleOwnerHash;

    public CameraKey(int i, CameraIdentity cameraIdentifier) {
        this.lifecycleOwnerHash = i;
        this.cameraIdentifier = cameraIdentifier;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraKey) {
            CameraKey key = (CameraKey) o;
            if (this.lifecycleOwnerHash == key.lifecycleOwnerHash && this.cameraIdentifier.equals(key.cameraIdentifier)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // XOR-and-multiply by 1000003 mixes the owner hash into the identity's hash, in step with
        // equals, which checks both parts.
        return this.cameraIdentifier.hashCode() ^ ((this.lifecycleOwnerHash ^ 1000003) * 1000003);
    }

    public String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
