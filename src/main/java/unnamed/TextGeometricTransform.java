/*
 * Value holder for a text transform made of a horizontal scale and a horizontal skew, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class TextGeometricTransform {
    /**
     * Shared instance with scaleX 1 and skewX 0.
     */
    public static final TextGeometricTransform c = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextGeometricTransform)) return false;
        TextGeometricTransform that = (TextGeometricTransform) other;
        // Both fields are compared with primitive ==.
        return this.scaleX == that.scaleX && this.skewX == that.skewX;
    }

    @Override
    public final int hashCode() {
        int i = Float.floatToIntBits(this.scaleX);
        // Hash is scaleX's bits times 31 plus skewX's bits, using the same two fields as equals.
        return (i * 31) + Float.floatToIntBits(this.skewX);
    }

    @Override
    public final String toString() {
        return HelperUtils.appendFloatChar(new StringBuilder("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX="), this.skewX, ')');
    }
}
