/*
 * Tracks failed authentication attempts as a count plus a blockedUntil time, with value-based
 * equality and hashing over both fields.
 */
package unnamed;

public final class AuthAttempt {
    public int count = 0;
    public long blockedUntil = 0;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthAttempt)) {
            return false;
        }
        AuthAttempt authAttempt = (AuthAttempt) obj;
        if (this.count != authAttempt.count) {
            return false;
        }
        return this.blockedUntil == authAttempt.blockedUntil;
    }

    @Override
    public final int hashCode() {
        int i = this.count * 31;
        long j = this.blockedUntil;
        // Folds the 64-bit blockedUntil into 32 bits by XOR of its high and low halves, as
        // Long.hashCode does.
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "AuthAttempt(count=" + this.count + ", blockedUntil=" + this.blockedUntil + ")";
    }
}
