/*
 * Draws slider track segments. It first derives a gap fraction from the draw size and
 * $tickSize$delegate, then makes up to five h05.e calls whose ranges come from four float states.
 * The calls alternate between $trackCornerSize and $onVectorDrawn as the long color-like argument,
 * and each call also gets the height and the enabled flag as 1 or 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SliderTrackDrawer implements Function1 {
    public final r43 $endState;
    public final boolean $enabled;
    public final r43 $endState$delegate;
    public final long $onVectorDrawn;
    public final r43 $startState;
    public final r43 $startState$delegate;
    public final float $tickSize$delegate;
    public final long $trackCornerSize;

    public SliderTrackDrawer(int enabled, float tickSize, r43 startState, long trackCornerSize, r43 endState, long onVectorDrawn, r43 startStateDelegate, r43 endStateDelegate) {
        this.$enabled = enabled != 0;
        this.$tickSize$delegate = tickSize;
        this.$startState = startState;
        this.$trackCornerSize = trackCornerSize;
        this.$endState = endState;
        this.$onVectorDrawn = onVectorDrawn;
        this.$startState$delegate = startStateDelegate;
        this.$endState$delegate = endStateDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        oy1 drawScope = (oy1) obj;
        // drawScope.e() packs two floats: the low 32 bits hold the height and the high 32 bits
        // hold the width.
        float height = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L));
        boolean enabled = this.$enabled;
        float gap = this.$tickSize$delegate;
        // The gap grows by the line height unless the area is taller than it is wide
        if (enabled && !(height > Float.intBitsToFloat((int) (drawScope.e() >> 32)))) {
            gap += drawScope.S(Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)));
        }
        // The gap becomes a fraction of the width after drawScope.S; for example, a gap of 12 over
        // a converted width of 240 gives 0.05.
        float gapFraction = gap / drawScope.S(Float.intBitsToFloat((int) (drawScope.e() >> 32)));
        float startValue = ((Number) this.$startState.getValue()).floatValue();
        long trackColor = this.$trackCornerSize;
        // This segment runs from just past the start value (or from 0 when the start is 0 or
        // below) up to 1, and is skipped when the start already lies within one gap of the end.
        if (startValue < 1.0f - gapFraction) {
            h05.e(drawScope, ((Number) this.$startState.getValue()).floatValue() > 0.0f ? ((Number) this.$startState.getValue()).floatValue() + gapFraction : 0.0f, 1.0f, trackColor, height, enabled ? 1 : 0);
        }
        // A segment between two values is drawn only when the first value exceeds the second.
        if (((Number) this.$startState.getValue()).floatValue() - ((Number) this.$endState.getValue()).floatValue() > 0.0f) {
            h05.e(drawScope, ((Number) this.$startState.getValue()).floatValue(), ((Number) this.$endState.getValue()).floatValue(), this.$onVectorDrawn, height, enabled ? 1 : 0);
        }
        if (((Number) this.$endState.getValue()).floatValue() > gapFraction) {
            // This range begins at $startState$delegate plus the gap and ends at $endState minus
            // the gap, using the bare bound 0 or 1 at either end.
            h05.e(drawScope, ((Number) this.$startState$delegate.getValue()).floatValue() > 0.0f ? ((Number) this.$startState$delegate.getValue()).floatValue() + gapFraction : 0.0f, ((Number) this.$endState.getValue()).floatValue() < 1.0f ? ((Number) this.$endState.getValue()).floatValue() - gapFraction : 1.0f, trackColor, height, enabled ? 1 : 0);
        }
        if (((Number) this.$startState$delegate.getValue()).floatValue() - ((Number) this.$endState$delegate.getValue()).floatValue() > 0.0f) {
            h05.e(drawScope, ((Number) this.$startState$delegate.getValue()).floatValue(), ((Number) this.$endState$delegate.getValue()).floatValue(), this.$onVectorDrawn, height, enabled ? 1 : 0);
        }
        if (((Number) this.$endState$delegate.getValue()).floatValue() > gapFraction) {
            // The last segment always starts at 0 and ends one gap before $endState$delegate, or
            // at 1.
            h05.e(drawScope, 0.0f, ((Number) this.$endState$delegate.getValue()).floatValue() < 1.0f ? ((Number) this.$endState$delegate.getValue()).floatValue() - gapFraction : 1.0f, trackColor, height, enabled ? 1 : 0);
        }
        return q67.a;
    }
}
