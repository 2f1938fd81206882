/*
 * Converts values between pixels and scaled units using a fixed density, a font scale and a
 * FloatConverter that maps values both forward and back. The direct conversions divide or multiply
 * by density. The packed-value conversions hand this instance to FloatMath, and the Sp paths go
 * through the converter's forward and inverse.
 */
package unnamed;

public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final FloatConverter converter;

    public DensityWithConverter(float density, float fontScale, FloatConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final long toSp(float value) {
        // 4294967296L is the Sp unit tag
        return MiscUtils.packFloatBits(4294967296L, this.converter.forward(L(value)));
    }

    @Override
    public final float J(int value) {
        // For example, 30 at density 2 gives 15.0; the int is widened to float before dividing.
        return value / getDensity();
    }

    @Override
    public final float L(float value) {
        return value / getDensity();
    }

    @Override
    public final float S(float value) {
        return getDensity() * value;
    }

    @Override
    public final int Z(float value) {
        return FloatMath.roundToPx(value, this);
    }

    @Override
    public final long d0(long packed) {
        return FloatMath.scalePackedSize(packed, this);
    }

    @Override
    public final float f0(long packed) {
        return FloatMath.unitToPx(packed, this);
    }

    @Override
    public final long q(long packed) {
        return FloatMath.unscalePackedSize(packed, this);
    }

    @Override
    public final float u(long packed) {
        // Only a packed value whose unit equals the Sp tag is accepted; its raw value is passed
        // through converter.inverse without any density factor.
        if (ValueUnits.areEqual(TimeValue.unitOf(packed), 4294967296L)) {
            return this.converter.inverse(TimeValue.rawValueOf(packed));
        }
        n51.m("Only Sp can convert to Px");
        // Reached only for a non-Sp unit, after the n51.m call.
        return 0.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DensityWithConverter)) return false;
        DensityWithConverter that = (DensityWithConverter) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.density, that.density) == 0 && Float.compare(this.fontScale, that.fontScale) == 0 && this.converter.equals(that.converter);
    }

    @Override
    public final int hashCode() {
        // Starts from density's bits times 31, folds fontScale in through FloatMath.hashCombine,
        // then adds the converter's hash, matching the three fields equals compares.
        int i = Float.floatToIntBits(this.density);
        int result = i * 31;
        result = FloatMath.hashCombine(this.fontScale, result, 31);
        return result + this.converter.hashCode();
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }
}
