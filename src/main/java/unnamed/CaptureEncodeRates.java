/*
 * Immutable pair of capture and encode rates with value equality, so two instances holding the
 * same numbers compare equal and hash alike.
 */
package unnamed;

public final class CaptureEncodeRates {
    public final int captureRate;
    public final int encodeRate;

    public CaptureEncodeRates(int frameRate1, int frameRate2) {
        this.captureRate = frameRate1;
        this.encodeRate = frameRate2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (!(obj instanceof CaptureEncodeRates)) {
                z = false;
            } else if (captureRate != ((CaptureEncodeRates) obj).captureRate) {
                z = false;
            } else if (encodeRate != ((CaptureEncodeRates) obj).encodeRate) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination; for captureRate 30 and encodeRate 24 the hash
        // is 30 * 31 + 24 = 954.
        return (captureRate * 31) + encodeRate;
    }

    @Override
    public final String toString() {
        StringBuilder h = new StringBuilder("CaptureEncodeRates(captureRate=");
        h.append(captureRate);
        h.append(", encodeRate=");
        h.append(encodeRate);
        h.append(')');
        return h.toString();
    }
}
