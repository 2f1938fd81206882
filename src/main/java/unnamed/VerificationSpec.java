/*
 * Pairs a delay with a frame-measurement flag as a value type, with equals, hashCode and toString
 * over both fields.
 */
package unnamed;

public final class VerificationSpec {
    public final short delayMs;
    public final boolean measureFrames;

    public VerificationSpec(long delayMs, boolean measureFrames) {
        // The long is narrowed to 16 bits, so values outside -32768 to 32767 wrap; for example,
        // 40000 is stored as -25536.
        this.delayMs = (short) (int) delayMs;
        this.measureFrames = measureFrames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerificationSpec)) return false;
        VerificationSpec spec = (VerificationSpec) other;
        return this.delayMs == spec.delayMs && this.measureFrames == spec.measureFrames;
    }

    @Override
    public final int hashCode() {
        long delay = this.delayMs;
        // The delay is widened to long and folded as Long.hashCode does. For -1 the fold gives 0,
        // so the hash reduces to the flag term, 1231 or 1237.
        return (int) (delay ^ (delay >>> 32)) * 31 + (this.measureFrames ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "VerificationSpec(delayMs=" + ((long) this.delayMs) + ", measureFrames=" + this.measureFrames + ')';
    }
}
