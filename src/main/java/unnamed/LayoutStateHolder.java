/*
 * Holds Compose state for an animated layout value: the size source, a default mode, the chosen
 * motion spec and the running transition. When the scope is enabled, updateSize picks the motion
 * spec, starts a transition from the current SizeSource with two callbacks bound to this holder,
 * and stores it in measuredSize. getAnimatedValue then reads that transition's current value and
 * shifts it by the clock's offset. While the scope is disabled, updateSize does nothing and
 * getAnimatedValue returns null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class LayoutStateHolder {
    public final LayoutScope layoutScope;
    public final CameraOwner density;
    public final in1 clock;
    public final MutableState sizeState;
    public final MutableState targetSize;
    public Setting positionalState;
    public final MutableState measuredSize;

    public LayoutStateHolder(LayoutScope layoutScope, CameraOwner cameraOwner, SizeSource sizeSource, in1 clock) {
        ca4 defaultMode = TransitionDefaults.DEFAULT_MODE;
        this.layoutScope = layoutScope;
        this.density = cameraOwner;
        this.clock = clock;
        this.sizeState = androidx.compose.runtime.e.e(sizeSource);
        this.targetSize = androidx.compose.runtime.e.e(defaultMode);
        this.positionalState = SettingDefaults.INITIAL;
        this.measuredSize = androidx.compose.runtime.e.e(null);
    }

    public final void updateSize(FilterParams outer, FilterParams inner, ca4 area) {
        if (this.layoutScope.isEnabled()) {
            MutableState measured = this.measuredSize;
            // The motion spec is only chosen when no transition is running yet
            if (((MutableState3) ((StateCell) measured).getValue()) == null) {
                // A null area falls back to the mode stored in targetSize, which starts as
                // TransitionDefaults.DEFAULT_MODE.
                if (area == null) {
                    area = (ca4) ((StateCell) this.targetSize).getValue();
                }
                // A mode whose a field is 0 builds a spec through MotionSpecs.create. Any other
                // value uses InstantMotion.
                this.positionalState = switch (area.a) {
                    case 0 -> MotionSpecs.create(0.0f, 0.0f, Thresholds.DEFAULT, 3);
                    default -> InstantMotion.INSTANCE;
                };
            }
            MutableState source = this.sizeState;
            // Each call starts a new transition and overwrites measuredSize, so getAnimatedValue
            // reads from the latest one.
            l35 transition = ((SizeSource) ((StateCell) source).getValue()).start(new HolderCallback(this, (byte) 8), new TransitionCallback(this, inner, outer, (byte) 2));
            ((StateCell) measured).setValue(transition);
        }
    }

    public final boolean isReady() {
        // Reads readyState from the CameraOwner kept in density; the cast requires that state to
        // hold a Boolean.
        return ((Boolean) ((StateCell) this.density.readyState).getValue()).booleanValue();
    }

    public final FilterParams getAnimatedValue() {
        MutableState3 value;
        FilterParams current;
        LayoutScope scope = this.layoutScope;
        if (scope.isEnabled()) {
            MutableState measured = this.measuredSize;
            // Null comes back both when no transition has started and when the transition has no
            // value yet.
            if ((value = (MutableState3) ((StateCell) measured).getValue()) == null || (current = (FilterParams) value.getValue()) == null) {
                return null;
            }
            long x = ((o23) this.clock.a()).a;
            // A zero offset leaves the value unshifted
            return !o23.c(x, 0L) ? current.offsetBy(x) : current;
        }
        return null;
    }
}
