/*
 * Wraps Compose's infinite transition calls for the camera screen, always passing flags of 0 and
 * fixed labels.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import unnamed.ui.Held;

/** Infinite transitions as the camera screen calls them (L remember, j animateFloat). */
public final class sq {
    private sq() {
    }

    public static InfiniteTransition L(int changed, yj0 composer) {
        // The changed argument is ignored. The label names the transition in animation tooling.
        return InfiniteTransitionKt.rememberInfiniteTransition("InfiniteTransition", composer.composer, 0, 0);
    }

    @SuppressWarnings("unchecked")
    public static x02 j(InfiniteTransition transition, float initialValue, float targetValue, Held spec, yj0 composer,
            int changed, int defaults) {
        // spec must hold an InfiniteRepeatableSpec of Float, or the cast fails. The value animates
        // between the two values forever, and x02 wraps the resulting State.
        return new x02(InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue,
                (InfiniteRepeatableSpec<Float>) spec.held(), "FloatAnimation", composer.composer, 0, 0));
    }
}
