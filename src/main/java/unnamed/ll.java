/*
 * Turns animation-spec calls into CameraUi builders and keeps only the arguments those builders
 * take. j is a public static slot for a cached icon, and this class does not assign it.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/**
 * Animation specs as the camera screen calls them (W tween, R spring, C infiniteRepeatable); j
 * caches the screen's overflow-menu icon.
 */
public final class ll {
    public static xy1 j;

    private ll() {
    }

    /** tween(durationMillis); delay and easing keep their defaults at every call site (defaults 6). */
    public static ug1 W(int durationMillis, int defaults, Object easing) {
        // Only durationMillis reaches CameraUi.tween. defaults and easing are ignored.
        return new ug1(CameraUi.tween(durationMillis));
    }

    /** spring(stiffness); damping and visibility threshold keep their defaults. */
    public static xh4 R(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Only stiffness is passed. dampingRatio, visibilityThreshold and defaults are ignored.
        return new xh4(CameraUi.spring(stiffness));
    }

    /** infiniteRepeatable(animation, repeatMode). */
    @SuppressWarnings("unchecked")
    public static Held C(ug1 animation, at3 repeatMode, int defaults) {
        // Reverse is chosen only when repeatMode is at3.Reverse. Every other mode passes false.
        Object spec = CameraUi.repeat((FiniteAnimationSpec<Object>) animation.value, repeatMode == at3.Reverse);
        // The returned Held is a lambda that always yields the spec built above.
        return () -> spec;
    }
}
