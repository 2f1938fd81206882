/*
 * Immutable zoom ratio with a display label, compared and hashed by both fields.
 */
package unnamed;

public final class ZoomPreset {
    public final float ratio;
    public final String label;

    public ZoomPreset(float ratio, String label) {
        this.ratio = ratio;
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoomPreset) {
                ZoomPreset zoomPreset = (ZoomPreset) obj;
                // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f;
                // label must be non-null.
                if (Float.compare(this.ratio, zoomPreset.ratio) == 0 && this.label.equals(zoomPreset.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For ratio 1.0f, the bits 0x3F800000 are multiplied by 31, then the label hash is added.
        int i = Float.floatToIntBits(this.ratio) * 31;
        return this.label.hashCode() + i;
    }

    public final String toString() {
        return "ZoomPreset(ratio=" + this.ratio + ", label=" + this.label + ")";
    }
}
