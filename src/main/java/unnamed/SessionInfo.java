/*
 * Immutable session value made of a token prefix, an expiry in milliseconds and a role, with
 * value-based equality, hashing and a readable toString.
 */
package unnamed;

public final class SessionInfo {
    public final String tokenPrefix;
    public final long expiresAtMs;
    public final UserRole role;

    public SessionInfo(String tokenPrefix, long l, UserRole sessionRole) {
        // Rejects a null role at construction, because equals and hashCode both use the role
        // without a null check.
        sessionRole.getClass();
        this.tokenPrefix = tokenPrefix;
        this.expiresAtMs = l;
        this.role = sessionRole;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SessionInfo) {
                SessionInfo other = (SessionInfo) object;
                // The token prefix is compared with equals and the role by identity, which holds
                // for enum-like roles where each role is a single instance.
                if (this.tokenPrefix.equals(other.tokenPrefix) && this.expiresAtMs == other.expiresAtMs && this.role == other.role) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.tokenPrefix.hashCode() * 31;
        long l = this.expiresAtMs;
        // The expiry is folded to an int by XOR-ing its high and low 32 bits. The result is
        // (prefixHash * 31 + folded) * 31 + roleHash.
        return this.role.hashCode() + (n + (int) (l ^ l >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SessionInfo(tokenPrefix=").append(this.tokenPrefix).append(", expiresAtMs=").append(this.expiresAtMs).append(", role=").append(this.role).append(")").toString();
    }
}
