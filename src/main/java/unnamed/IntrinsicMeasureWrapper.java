/*
 * Lookahead-pass placeable for a modifier-wrapped layout node: every intrinsic-size query and
 * measure call is forwarded to the outer coordinator's MeasureModifier, passing this placeable as
 * the receiver and the wrapped coordinator's lookahead placeable as the child. measure also
 * records the incoming constraints, both on this placeable and on the coordinator, before
 * delegating.
 */
package unnamed;

public final class IntrinsicMeasureWrapper extends LookaheadPlaceable {
    public final ModifierCoordinator outer;

    public IntrinsicMeasureWrapper(ModifierCoordinator coordinator) {
        super(coordinator);
        this.outer = coordinator;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        MeasureModifier modifier = this.outer.modifier;
        ModifierCoordinator coordinator = this.outer;
        WrappedCoordinator wrapped = coordinator.wrapped;
        LookaheadPlaceable wrappedPlaceable = wrapped.lookaheadPlaceable();
        return modifier.maxIntrinsicWidth(this, wrappedPlaceable, height);
    }

    @Override
    public final int alignmentLinePosition(AlignmentKey alignmentLine) {
        // The computed position is stored in alignmentLineCache together with the alignment line
        // before it is returned.
        int position = Equality.computeAlignmentLine(this, alignmentLine);
        alignmentLineCache.put(position, alignmentLine);
        return position;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        MeasureModifier modifier = this.outer.modifier;
        ModifierCoordinator coordinator = this.outer;
        WrappedCoordinator wrapped = coordinator.wrapped;
        LookaheadPlaceable wrappedPlaceable = wrapped.lookaheadPlaceable();
        return modifier.minIntrinsicHeight(this, wrappedPlaceable, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        MeasureModifier modifier = this.outer.modifier;
        ModifierCoordinator coordinator = this.outer;
        WrappedCoordinator wrapped = coordinator.wrapped;
        LookaheadPlaceable wrappedPlaceable = wrapped.lookaheadPlaceable();
        return modifier.maxIntrinsicHeight(this, wrappedPlaceable, width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        MeasureModifier modifier = this.outer.modifier;
        ModifierCoordinator coordinator = this.outer;
        WrappedCoordinator wrapped = coordinator.wrapped;
        LookaheadPlaceable wrappedPlaceable = wrapped.lookaheadPlaceable();
        return modifier.minIntrinsicWidth(this, wrappedPlaceable, height);
    }

    @Override
    public final MeasuredItem measure(long constraints) {
        // Both recordings happen before delegation, so the constraints are already set while the
        // modifier measures the wrapped placeable.
        setMeasuredConstraints(constraints);
        ModifierCoordinator coordinator = this.outer;
        coordinator.lookaheadConstraints = new InsetsReader(constraints);
        MeasureModifier modifier = coordinator.modifier;
        WrappedCoordinator wrapped = coordinator.wrapped;
        LookaheadPlaceable wrappedPlaceable = wrapped.lookaheadPlaceable();
        // Returns itself as the MeasuredItem, with the modifier's result attached through
        // setMeasureResult.
        setMeasureResult(modifier.measure(this, wrappedPlaceable, constraints));
        return this;
    }
}
