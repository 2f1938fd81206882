/*
 * J remembers a scroll state and K applies one to a modifier. K takes the ScrollState that J
 * returns, so the modifier scrolls with that remembered position.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import unnamed.ui.ModifierView;

/**
 * Scrolling as the camera screen calls it (J rememberScrollState, K horizontalScroll); q caches
 * the screen's flash-auto icon.
 */
public final class ok5 {
    public static xy1 q;

    private ok5() {
    }

    public static ScrollState J(yj0 composer) {
        // The trailing 1 marks the initial value as defaulted, so scrolling starts at 0.
        return ScrollKt.rememberScrollState(0, composer.composer, 0, 1);
    }

    public static tr2 K(Object modifier, ScrollState state, boolean reverseScrolling) {
        // enabled is always true here and the fling behaviour is null; only reverseScrolling comes
        // from the caller.
        return ModifierView.of(ScrollKt.horizontalScroll(ModifierView.unwrap(modifier), state, true, null, reverseScrolling));
    }
}
