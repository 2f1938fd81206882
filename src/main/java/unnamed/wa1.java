/*
 * Static factories that turn the screen's wrapped animation specs and alignments into Compose
 * enter and exit transitions. Enter transitions come back wrapped as cb1 and exit transitions as
 * zc1.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import unnamed.ui.CameraUi;

/** Enter and exit transitions as the camera screen calls them. */
@SuppressWarnings("unchecked")
public final class wa1 {
    private wa1() {
    }

    /** fadeIn(spec). */
    public static cb1 c(ug1 spec, int defaults) {
        // spec.value is cast without a check, so it must hold a FiniteAnimationSpec; the same
        // applies to every method here.
        return new cb1(CameraUi.fadeIn((FiniteAnimationSpec<Object>) spec.value));
    }

    /** fadeOut(spec). */
    public static zc1 d(ug1 spec, int defaults) {
        return new zc1(CameraUi.fadeOut((FiniteAnimationSpec<Object>) spec.value));
    }

    /** expandVertically from alignment (sizes by fi2). */
    public static cb1 b(kt alignment, ug1 spec, fi2 size) {
        // The height grows from the edge given by alignment.value; h shrinks it towards that edge.
        return new cb1(CameraUi.expandVertically(alignment.value, (FiniteAnimationSpec<Object>) spec.value));
    }

    /** shrinkVertically towards alignment (sizes by fi2). */
    public static zc1 h(kt alignment, ug1 spec, fi2 size) {
        return new zc1(CameraUi.shrinkVertically(alignment.value, (FiniteAnimationSpec<Object>) spec.value));
    }
}
