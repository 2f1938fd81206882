/*
 * Holds a session's expiry time in milliseconds and a non-null role, with value equality over both
 * fields.
 */
package unnamed;

public final class StoredSession {
    public final long expiresAtMs;
    public final UserRole role;

    public StoredSession(long expiresAtMs, UserRole role) {
        this.expiresAtMs = expiresAtMs;
        if (role == null) throw new NullPointerException("role is null");
        this.role = role;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoredSession)) return false;
        StoredSession that = (StoredSession) other;
        if (this.expiresAtMs != that.expiresAtMs) return false;
        // Roles are compared by identity, not with equals.
        return this.role == that.role;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by xoring its two halves; for example, 2^32 + 5 gives 5 xor
        // 1, which is 4.
        int result = (int) (expiresAtMs ^ (expiresAtMs >>> 32));
        return 31 * result + role.hashCode();
    }

    @Override
    public String toString() {
        return "StoredSession(expiresAtMs=" + expiresAtMs + ", role=" + role + ")";
    }
}
