/*
 * Holds an animatable float value. A snapshot mutable state starts at the initial value, and an
 * Animatable is built from the animation spec, a shared size converter and the initial and target
 * bounds. Reads go through getValue.
 */
package unnamed;

public final class MutableFloatState implements ReadableState {
    public final FloatOwner owner;
    public Float minValue;
    public Float maxValue;
    public final MutableState valueState;
    public Animatable animation;
    public boolean isRunning;
    public long startTimeNanos;
    public boolean isSettled;

    public MutableFloatState(FloatOwner owner, Float initialValue, Float targetValue, AnimationConfig animationSpec) {
        AnimationSpec sizeConverter = VersionExtender.sizeConverter;
        this.owner = owner;
        this.minValue = initialValue;
        this.maxValue = targetValue;
        this.valueState = androidx.compose.runtime.e.e(initialValue);
        // The animation gets the same values that were just stored in minValue and maxValue, so it
        // runs between the initial and target values given to the constructor.
        this.animation = new Animatable(animationSpec, sizeConverter, this.minValue, this.maxValue, null);
    }

    @Override
    public final Object getValue() {
        // Reads the snapshot state rather than the animation, so the result is whatever was last
        // written to valueState.
        return ((SnapshotMutableState) this.valueState).getValue();
    }
}
