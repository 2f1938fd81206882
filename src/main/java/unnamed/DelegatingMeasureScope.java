/*
 * Gives a measure scope whose unit conversions and density values all come from a wrapped Density,
 * while the layout direction is held here. Both layout methods end in createLayoutChecked, which
 * clamps and range-checks the size before wrapping it in a MeasureResultImpl.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMeasureScope implements MeasureScope, Density {
    public final Density delegate;
    public final TextDirection layoutDirection;

    public DelegatingMeasureScope(Density density, TextDirection layoutDirection) {
        this.delegate = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final MeasureResult createLayout(int i, int i2, Map map, Function1 function1) {
        // The plain variant passes null for the extra function and forwards its placement block as
        // the last argument.
        return createLayoutChecked(i, i2, map, null, function1);
    }

    @Override
    public final long toSpSize(float f) {
        return this.delegate.toSpSize(f);
    }

    @Override
    public final float toPxInt(int i) {
        return this.delegate.toPxInt(i);
    }

    @Override
    public final float toPx(float f) {
        return this.delegate.toPx(f);
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final boolean isNonLinearFontScale() {
        return this.delegate.isNonLinearFontScale();
    }

    @Override
    public final float toDp(float f) {
        return this.delegate.toDp(f);
    }

    @Override
    public final MeasureResult createLayoutChecked(int i, int i2, Map map, Function1 function1, Function1 function12) {
        // Negative sizes are clamped to 0 instead of being rejected, so -5 x 10 becomes 0 x 10.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // -16777216 has the top eight bits set, so the test passes only for values up to 16777215
        // (2^24 − 1); for example, 16777216 sets bit 24 and hits the failure.
        if ((i & -16777216) != 0 || (-16777216 & i2) != 0) {
            Checks.fail("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The placement block is passed on.
        return new MeasureResultImpl(i, i2, map, function12, (byte) 0);
    }

    @Override
    public final int roundToPx(float f) {
        return this.delegate.roundToPx(f);
    }

    @Override
    public final long toDpSize(long j) {
        return this.delegate.toDpSize(j);
    }

    @Override
    public final float toSp(long j) {
        return this.delegate.toSp(j);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final TextDirection getLayoutDirection() {
        // Unlike the other getters, this returns the direction given to the constructor rather
        // than asking the delegate.
        return this.layoutDirection;
    }

    @Override
    public final long toPxSize(long j) {
        return this.delegate.toPxSize(j);
    }

    @Override
    public final float toPxFromSize(long j) {
        return this.delegate.toPxFromSize(j);
    }
}
