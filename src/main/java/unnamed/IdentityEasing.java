/*
 * Easing curve that returns its input unchanged, so 0.25 maps to 0.25.
 */
package unnamed;

public final class IdentityEasing implements EasingCurve {
    @Override // unnamed.EasingCurve
    public final float apply(float f) {
        return f;
    }
}
