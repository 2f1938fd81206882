/*
 * Runs a colour animation through CameraUi and returns a State whose every read converts the
 * animated value into a new pf0.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.State;
import unnamed.ui.CameraUi;

/** animateColorAsState as the camera screen calls it; the state's value reads as a boxed pf0. */
public final class gc4 {
    private gc4() {
    }

    @SuppressWarnings("unchecked")
    public static State a(long target, ug1 spec, yj0 composer, int changed, int defaults) {
        State<?> state = CameraUi.animateColor(target, (FiniteAnimationSpec<Object>) spec.value, composer.composer, 0);
        // Each read goes through the animated state, so a reader in composition follows the
        // animation.
        return () -> new pf0(CameraUi.packed(state.getValue()));
    }
}
