/*
 * Value key for cached headers: two keys are equal when aud and subject are both equal, nulls
 * included, and equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

/** Cache key of a VAPID header: the push service origin (JWT aud) and the subject. */
public final class JwtKey {
    public final String aud;
    public final String subject;

    public JwtKey(String aud, String subject) {
        this.aud = aud;
        this.subject = subject;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JwtKey)) {
            return false;
        }
        JwtKey that = (JwtKey) other;
        return Objects.equals(aud, that.aud) && Objects.equals(subject, that.subject);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as aud * 31 + subject, with null counting as 0; for example,
        // both null gives 0.
        return Objects.hashCode(aud) * 31 + Objects.hashCode(subject);
    }
}
