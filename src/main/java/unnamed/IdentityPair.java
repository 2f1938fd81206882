/*
 * Holds an IdentityKey and an IdentityValue in two final fields set once by the constructor.
 */
package unnamed;

public final class IdentityPair {
    public final IdentityKey first;
    public final IdentityValue second;

    public IdentityPair(IdentityKey identityKey, IdentityValue identityValue) {
        this.first = identityKey;
        this.second = identityValue;
    }
}
