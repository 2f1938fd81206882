/*
 * Holds a public key and an auth secret as the arrays the caller passes, stored without copying.
 * hashCode and toString read the array contents through java.util.Arrays.
 */
package unnamed;

import java.util.Arrays;

public final class ReceiverKey {
    public final byte[] publicKey;
    public final byte[] authSecret;

    public ReceiverKey(byte[] publicKey, byte[] authSecret) {
        this.publicKey = publicKey;
        this.authSecret = authSecret;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiverKey)) {
            return false;
        }
        ReceiverKey receiverKey = (ReceiverKey) other;
        if (!this.publicKey.equals(receiverKey.publicKey)) {
            return false;
        }
        return this.authSecret.equals(receiverKey.authSecret);
    }

    @Override
    public final int hashCode() {
        // Result is 31 * Arrays.hashCode(publicKey) + Arrays.hashCode(authSecret), wrapping on int
        // overflow.
        int hash = Arrays.hashCode(this.publicKey) * 31;
        return Arrays.hashCode(this.authSecret) + hash;
    }

    @Override
    public final String toString() {
        // Bytes print as signed decimals, for example [-1, 16], and both arrays are printed in
        // full.
        String publicKeyText = Arrays.toString(this.publicKey);
        String authSecretText = Arrays.toString(this.authSecret);
        return "ReceiverKey(publicKey=" + publicKeyText + ", authSecret=" + authSecretText + ")";
    }
}
