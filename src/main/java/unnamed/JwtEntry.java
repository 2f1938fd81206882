/*
 * Immutable pair of a ready header value and the epoch millisecond after which it is no longer
 * reused.
 */
package unnamed;

/** A cached VAPID Authorization header and the epoch ms after which it is minted again. */
public final class JwtEntry {
    public final String authorization;
    public final long expiresAtMs;

    public JwtEntry(String authorization, long expiresAtMs) {
        this.authorization = authorization;
        this.expiresAtMs = expiresAtMs;
    }
}
