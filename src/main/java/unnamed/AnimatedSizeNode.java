/*
 * Layout modifier that measures its single child and lays it out at the child's own size. On a
 * non-lookahead pass, or on a lookahead pass before the size has settled, it hands the child's
 * packed size and the constraints to measureFunction, which returns new anchors and a target
 * value. If the anchors changed, they are stored in state. When the state's mutator lock is free
 * it drags to the target's anchor and sets the current and settled values; otherwise the target is
 * left pending. The intrinsic methods forward to ConfigUtils.
 */
package unnamed;

public final class AnimatedSizeNode extends ModifierNode2 implements LayoutNodeModifier {

	public PlayerController state;

	public SuspendFunction2 measureFunction;

	public Orientation orientation;

	/**
	 * Set once anchors have been computed, and while it stays true lookahead passes skip
	 * recomputing them; onReset clears it so the next pass recomputes.
	 */
	public boolean sizeSettled;

	@Override
	public final void onReset() {
		this.sizeSettled = false;
	}

	@Override
	public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int size) {
		return ConfigUtils.minIntrinsicWidth(this, scope, measurable, size);
	}

	@Override
	public final MeasureResult measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
		PlacedChild placeable = measurable.measure(constraints);
		boolean lookahead = scope.isLookahead();
		if (!lookahead || !this.sizeSettled) {
			// Width goes in the high 32 bits and height in the low 32, so width 100 and height 40
			// give 0x0000006400000028; masking height stops a sign-extended value from overwriting
			// the width bits.
			long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;

			Pair result = (Pair) this.measureFunction.invoke(new PackedSize(size), new InsetsReader(constraints));

			AnchorSet anchors = (AnchorSet) result.first;
			Object target = result.second;

			PlayerController spec = this.state;
			AnchorSet current = spec.currentAnchors();
			StateDelegate pending = (StateDelegate) spec.pendingTarget;
			if (!Equality.areEqual(current, anchors)) {
				((SnapshotValue) spec.anchorsState).setValue(anchors);
				MutatorGate gate = (MutatorGate) spec.mutatorGate;
				TryLock lock = gate.lock;

				// If another mutation already holds the gate, the target is parked in
				// pendingTarget rather than applied now.
				boolean locked = lock.tryLock();
				if (locked) {
					try {
						DragScope dragScope = (DragScope) spec.dragScope;
						float position = spec.currentAnchors().positionOf(target);
						// NaN means the target has no position in the new anchors, so no drag
						// happens and pendingTarget keeps its value, while current and settled
						// values are still set.
						if (!Float.isNaN(position)) {
							BackCallbackSupport.dragTo(dragScope, position);
							((SnapshotValue) pending).setValue(null);
						}

						((SnapshotValue) spec.currentValue).setValue(target);
						((SnapshotValue) spec.settledValue).setValue(target);
					} finally {
						lock.unlock(null);
					}
				} else {
					((SnapshotValue) pending).setValue(target);
				}
			}

			this.sizeSettled = true;
		}

		this.sizeSettled = scope.isLookahead() || this.sizeSettled;

		int width = placeable.width;
		int height = placeable.height;
		LambdaDispatcher placement = new LambdaDispatcher(scope, this, placeable, (byte) 21);
		return scope.layout(width, height, CanvasConstants.EMPTY, placement);
	}

	@Override
	public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int size) {
		return ConfigUtils.minIntrinsicHeight(this, scope, measurable, size);
	}

	@Override
	public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int size) {
		return ConfigUtils.maxIntrinsicWidth(this, scope, measurable, size);
	}

	@Override
	public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int size) {
		return ConfigUtils.maxIntrinsicHeight(this, scope, measurable, size);
	}
}
