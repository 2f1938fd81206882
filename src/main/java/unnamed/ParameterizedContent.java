/*
 * Composable lambda that draws a ZoomIndicator with the value, style, label and change callback
 * captured at construction. The second invoke argument is only checked for null and its value is
 * ignored, and the trailing int constructor argument is not stored.
 */
package unnamed;

public final class ParameterizedContent implements ComposeFunction2 {
    public final float value;
    public final IndicatorStyle style;
    public final String label;
    public final ComposeFunction1 onChange;

    public ParameterizedContent(float value, IndicatorStyle style, String label, ComposeFunction1 onChange, int unused) {
        this.value = value;
        this.style = style;
        this.label = label;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags passed to ZoomIndicator come from the constant 1, not from the flags
        // the caller passed in.
        int changedFlags = Bits.updateChangedFlags(1);
        CameraComposablesKt.ZoomIndicator(this.value, this.style, this.label, this.onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
