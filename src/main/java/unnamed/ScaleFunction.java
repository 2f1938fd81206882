/*
 * A two-argument function taking a Density and a Float that calls MediaHelper.selectExtremeValue
 * with the stored steps. Mode 0 passes false, and any other mode passes true.
 */
package unnamed;

public final class ScaleFunction
        implements SuspendFunction2
{
    public final byte mode;
    public final ScaleStep[] kind;

    @Override
    public final Object invoke(Object object, Object object2) {
        byte mode = this.mode;
        ScaleStep[] steps = this.kind;
        Density density = (Density) object;
        // Unboxing requires object2 to be a non-null Float, or a ClassCastException or
        // NullPointerException results.
        float value = (Float) object2;
        float result;
        switch (mode) {
            case 0: {
                result = MediaHelper.selectExtremeValue(density, false, steps, value);
                break;
            }
            default: {
                result = MediaHelper.selectExtremeValue(density, true, steps, value);
                break;
            }
        }
        return result;
    }

    public ScaleFunction(ScaleStep[] steps, byte mode) {
        this.mode = mode;
        this.kind = steps;
    }
}
