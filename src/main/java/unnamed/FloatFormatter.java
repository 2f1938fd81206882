/*
 * Formats floats for geometry and Dp texts and compares floats the way Kotlin compares boxed ones.
 */
package unnamed;

/** Float texts of the geometry value classes' toString (Offset, Rect2, PackedSize). */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    /** The float rounded half up to one decimal, as "1.5"; NaN and the infinities by name. */
    public static String formatLowPrecision(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // Rounds at one decimal by scaling by 10, cutting to an int and adding one when the
        // cut-off fraction is at least 0.5.
        float shifted = value * 10.0f;
        int whole = (int) shifted;
        // 1.25f scales to 12.5, whole is 12, the fraction 0.5 rounds up to 13 and the result is
        // "1.3"; 1.24f gives 12 and "1.2".
        int rounded = shifted - whole >= 0.5f ? whole + 1 : whole;
        return String.valueOf(rounded / 10.0f);
    }

    /** A Dp value as text: "12.0.dp", or "Dp.Unspecified" for NaN. */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    /** Float equality as Kotlin compares boxed floats: NaN equals NaN, 0.0 differs from -0.0. */
    public static boolean same(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
