/*
 * Adapts a Density and a fixed LayoutDirection into a measure scope. Every unit conversion, and
 * the density, font scale and lookahead queries, forwards to the wrapped Density, while the layout
 * direction comes from the constructor. measure() routes to createLayoutResult with no subcompose
 * key, which clamps and range-checks the size before building a LayoutResult.
 */
package unnamed;

import java.util.Map;

public final class DensityMeasureScope implements MeasureScope2, Density {
    public final Density delegate;
    public final LayoutDirection layoutDirection;

    public DensityMeasureScope(Density delegate, LayoutDirection layoutDirection) {
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final MeasureResult measure(int width, int height, Map alignmentLines, ComposeFunction1 placementBlock) {
        return createLayoutResult(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public final float getDensity() {
        return delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return delegate.getFontScale();
    }

    @Override
    public final boolean isLookahead() {
        return delegate.isLookahead();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final float toDpInt(int i) {
        return delegate.toDpInt(i);
    }

    @Override
    public final float toDpFloat(float px) {
        return delegate.toDpFloat(px);
    }

    @Override
    public final int roundToPx(float sp) {
        return delegate.roundToPx(sp);
    }

    @Override
    public final float toSpFloat(float sp) {
        return delegate.toSpFloat(sp);
    }

    @Override
    public final float toSpValue(long size) {
        return delegate.toSpValue(size);
    }

    @Override
    public final long toPxLong(long dp) {
        return delegate.toPxLong(dp);
    }

    @Override
    public final float toDpFromLong(long sp) {
        return delegate.toDpFromLong(sp);
    }

    @Override
    public final long toDpLong(long sp) {
        return delegate.toDpLong(sp);
    }

    @Override
    public final long toSpLong(float f) {
        return delegate.toSpLong(f);
    }

    @Override
    public final MeasureResult createLayoutResult(int width, int height, Map alignmentLines, SubcomposeKey subcomposeKey, ComposeFunction1 placementBlock) {
        // Negative sizes are clamped to 0 before the range check, so a width of -5 becomes 0 and
        // passes.
        if (width < 0) width = 0;
        if (height < 0) height = 0;
        // Each dimension must fit in 24 bits. Masking with ~0xFFFFFF leaves nonzero bits only for
        // values above 16777215, so 16777216 (0x1000000) triggers the report while 16777215 does
        // not.
        if ((width & ~0xFFFFFF) != 0 || (height & ~0xFFFFFF) != 0) {
            Preconditions2.reportError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }

        // The result is built with a fixed byte 0 and does not receive the subcomposeKey argument.
        return new LayoutResult(width, height, alignmentLines, placementBlock, (byte) 0);
    }
}
