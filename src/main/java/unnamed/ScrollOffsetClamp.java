package unnamed;

/// Adjusts the delegate's scroll distance so that scrolling lands on whole pages of `spring`.
public final class ScrollOffsetClamp implements ScrollSpring {
    public final LocalState spring;
    public final ScrollSpring delegate;

    public ScrollOffsetClamp(LocalState spring, ScrollSpring delegate) {
        this.spring = spring;
        this.delegate = delegate;
    }

    @Override
    public final float computeDelta(float offset, float available, float friction) {
        float delta = delegate.computeDelta(offset, available, friction);
        // With a positive offset, out of bounds means offset plus available exceeds friction.
        // Otherwise it means the sum is zero or below.
        boolean outOfBounds = offset > 0.0F ? offset + available > friction : offset + available <= 0.0F;

        if (Math.abs(delta) == 0.0F || !outOfBounds) {
            // Nothing to bring into view: only undo the current page offset, limited to the container
            if (Math.abs(spring.offset) < 1e-06) {
                return 0.0F;
            }
            float reverse = spring.offset * -1.0F;
            // The reverse offset, plus one step when wrapping is on, is kept within plus or minus
            // friction.
            return MathUtils.clampFloat(
                    ((Boolean) ((MutableValueState) spring.wrapEnabled).getValue()).booleanValue() ? reverse + spring.step() : reverse,
                    -friction,
                    friction);
        }

        // Cancel the page offset, then move in whole pages until the proposed delta is covered
        float d;
        // step() must be positive or these loops never end. Example with offset 30 and step 100:
        // delta 250 moves d through -30, 70, 170, 270 and returns 270. Delta -150 gives -30, -130,
        // -230.
        for (d = spring.offset * -1.0F; delta > 0.0F && d < delta; d += (float) spring.step()) {}
        for (; delta < 0.0F && d > delta; d -= (float) spring.step()) {}
        return d;
    }

    @Override
    public final SpringCurve getBaseline() {
        return ScrollSpringDefaults.NO_GAIN;
    }
}
