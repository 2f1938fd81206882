/*
 * One-argument function whose behavior is fixed by mode. Modes 0 and 1 return a copy of a
 * CameraSettings with factor placed in one argument slot. Any other mode divides a Density's
 * density by factor.
 */
package unnamed;

public final class ResizeFunction implements ComposeFunction1 {
    public final Float factor;
    public final byte mode;

    public ResizeFunction(Float factor, byte mode) { this.mode = mode; this.factor = factor; }

    @Override
    public final Object invoke(Object in) {
        
        switch (this.mode) {
            case 0:
                CameraSettings settings1 = (CameraSettings) in;
                // getClass throws NullPointerException on a null input; modes 0 and 1 run the same
                // copy call.
                settings1.getClass();
                return CameraSettings.copy$default(settings1, 0, null, null, null, factor, null, null, 0.0f, 0, null, null, false, null, null, false, 0, false, null, 262127);
            case 1:
                CameraSettings settings = (CameraSettings) in;
                settings.getClass();
                return CameraSettings.copy$default(settings, 0, null, null, null, factor, null, null, 0.0f, 0, null, null, false, null, null, false, 0, false, null, 262127);
            default:
                androidx.compose.ui.unit.Density holder = (androidx.compose.ui.unit.Density) in;
                holder.getClass();
                // Example: density 3.0 with factor 1.5 gives 2.0; a factor of 0 gives Infinity by
                // float division, and a null factor throws NullPointerException on unboxing.
                return Float.valueOf(holder.getDensity()/factor);
        }
    }
}
