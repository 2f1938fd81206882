/*
 * Immutable pair of a required image quality and an int aspect ratio, with value equality over
 * both fields.
 */
package unnamed;

public final class QualityRatio {

    public final ImageQuality quality;

    public final int aspectRatio;

    public QualityRatio(ImageQuality quality, int aspectRatio) {
        if (quality == null) {
            // A null quality is rejected. The throw null afterwards means the constructor can
            // never finish without a quality.
            NullChecks.raise("Null quality");
            throw null;
        }
        this.quality = quality;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QualityRatio) {
            QualityRatio other = (QualityRatio) obj;
            if (this.quality.equals(other.quality) && this.aspectRatio == other.aspectRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The quality hash is mixed with the prime 1000003 and then XORed with the aspect ratio,
        // matching the two fields equals compares.
        return ((this.quality.hashCode() ^ 1000003) * 1000003) ^ this.aspectRatio;
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("QualityRatio{quality=").append(this.quality).append(", aspectRatio="), this.aspectRatio, "}");
    }
}
