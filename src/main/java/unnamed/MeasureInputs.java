/*
 * Holds the measuring inputs (density, layout direction, font resolver and constraints) and gives
 * them a readable toString.
 */
package unnamed;

public final class MeasureInputs {
    public static final ValueFactory defaultFactory = new ValueFactory((byte) 3);
    public final long constraints;
    public final DensityInfo density;
    public final float densityValue;
    public final FontResolver fontFamilyResolver;
    public final float fontScale;
    public final LayoutDir layoutDirection;

    public MeasureInputs(DensityInfo density, LayoutDir layoutDirection, FontResolver fontFamilyResolver, long constraints) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
        // Density and font scale are read once here, so these floats keep the values from
        // construction time.
        this.densityValue = density.getDensity();
        this.fontScale = density.getFontScale();
    }

    @Override
    public final String toString() {
        // Constraints are packed into a long, so they are formatted through InsetsReader instead
        // of being printed raw.
        String l = InsetsReader.formatConstraints(this.constraints);
        StringBuilder sb = new StringBuilder();
        sb.append("MeasureInputs(density=");
        sb.append(this.density);
        sb.append(", densityValue=");
        sb.append(this.densityValue);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", fontFamilyResolver=");
        sb.append(this.fontFamilyResolver);
        sb.append(", constraints=");
        sb.append(l);
        sb.append(')');
        return sb.toString();
    }
}
