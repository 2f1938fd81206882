/*
 * Turns the zoom factor of a transform gesture into a new camera zoom ratio. It reads the current
 * ratio and the allowed range from two state holders and clamps the scaled value. Only when the
 * value changes noticeably does it push it to the animator and report it through onChange.
 * Centroid and pan are ignored.
 */
package unnamed;

public final class ScaleAnimationAction implements QuadFunction {
    public final MutableStateHolder densityState;
    public final FloatAnimator animator;
    public final EffectBlock onChange;
    public final MutableStateHolder scaleState;

    public ScaleAnimationAction(MutableStateHolder densityState, MutableStateHolder scaleState, FloatAnimator animator, EffectBlock onChange) {
        this.densityState = densityState;
        this.scaleState = scaleState;
        this.animator = animator;
        this.onChange = onChange;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object centroid, Object pan, Object zoomFactor, Object rotation) {
        float scale = (Float) zoomFactor;
        ((Float) rotation).getClass();
        int marker = CameraGestures.marker;
        float currentZoom = ((CameraSettings) this.densityState.getValue()).zoomRatio;
        FloatValueRange zoomRange = (FloatValueRange) this.scaleState.getValue();
        zoomRange.getClass();
        Float f = null;
        // A factor of exactly 1 means no zoom change. Otherwise, in a range of 1 to 4, a zoom of
        // 2.0 times 1.5 gives 3.0, while 3.5 times 1.5 clamps to 4.0.
        if (scale != 1.0f) {
            float coerceIn = RangeUtils.clamp(currentZoom * scale, ((Number) zoomRange.lowerBound()).floatValue(), ((Number) zoomRange.upperBound()).floatValue());
            // Changes of 0.01 or less from the current ratio produce no update, so tiny pinches
            // leave the animator untouched.
            if (!(Math.abs(coerceIn - currentZoom) <= 0.01f)) {
                f = Float.valueOf(coerceIn);
            }
        }
        if (f != null) {
            float floatValue = f.floatValue();
            this.animator.update(floatValue);
            // onChange receives TRUE and the new ratio only after the animator has been updated.
            this.onChange.invoke(Boolean.TRUE, Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }
}
