/*
 * Holds an expiry time in milliseconds, a mint sequence number, and a concurrent map named ncTrack
 * that each instance creates for itself. All three values take part in equality, hashing and the
 * string form. Because the map stays mutable while the two longs are final, the equality and hash
 * of a state change whenever its map entries change.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class DigestNonceState {
    public final long expiresAtMs;
    public final long mintSeq;
    /**
     * A new empty ConcurrentHashMap is created per instance, so no two states share one map unless
     * outside code puts the same map into both.
     */
    public final ConcurrentHashMap ncTrack = new ConcurrentHashMap();

    public DigestNonceState(long j, long j2) {
        this.expiresAtMs = j;
        this.mintSeq = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigestNonceState)) {
            return false;
        }
        DigestNonceState digestNonceState = (DigestNonceState) obj;
        // Two states are equal only when both longs match and their maps hold equal entries at the
        // moment of the call.
        return this.expiresAtMs == digestNonceState.expiresAtMs && this.mintSeq == digestNonceState.mintSeq && this.ncTrack.equals(digestNonceState.ncTrack);
    }

    @Override
    public final int hashCode() {
        long j = this.expiresAtMs;
        long j2 = this.mintSeq;
        // Each long is folded to an int as its high half XOR its low half, and the results are
        // combined with 31 as the multiplier. For example, expiresAtMs 1 and mintSeq 2 give (1*31
        // + 2)*31 = 1023, and the map's hash is then added.
        return this.ncTrack.hashCode() + ((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        long j = this.expiresAtMs;
        long j2 = this.mintSeq;
        ConcurrentHashMap concurrentHashMap = this.ncTrack;
        StringBuilder builder = new StringBuilder("DigestNonceState(expiresAtMs=").append(j).append(", mintSeq=");
        builder.append(j2);
        builder.append(", ncTrack=");
        builder.append(concurrentHashMap);
        builder.append(")");
        return builder.toString();
    }
}
