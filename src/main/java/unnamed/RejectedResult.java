/*
 * An immutable status code and message, compared field by field and printed as Rejected(...).
 */
package unnamed;

public final class RejectedResult {
    public final short statusCode;
    public final String message;

    public RejectedResult(int statusCode, String message) {
        // The int is narrowed to a short, which keeps only its low 16 bits; for example 70000
        // becomes 4464.
        this.statusCode = (short) statusCode;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RejectedResult) {
                RejectedResult other = (RejectedResult) obj;
                if (statusCode == other.statusCode && message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message must be non-null, because equals and hashCode call methods on it; equal results
        // get the same hash, message hash plus 31 times the code.
        return this.message.hashCode() + (this.statusCode * 31);
    }

    @Override
    public final String toString() {
        return "Rejected(statusCode=" + (int) statusCode + ", message=" + message + ")";
    }
}
