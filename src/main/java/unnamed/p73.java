/*
 * g clamps a float into the closed range from minimum to maximum and rejects a range whose bounds
 * are reversed.
 */
package unnamed;

/** Kotlin range helpers as the camera screen calls them: g is coerceIn. */
public final class p73 {
    private p73() {
    }

    public static float g(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        // For example, g(5, 0, 3) gives 3 and g(-1, 0, 3) gives 0. A NaN value fails the first
        // test, and Math.min returns it, so NaN comes back.
        return value < minimum ? minimum : Math.min(value, maximum);
    }
}
