/*
 * Wraps a float Animatable so the camera screen can read its value as an Object.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;

/** An animatable float (Animatable) as the camera screen holds it; d() is its current value. */
public final class wd {
    public final Animatable<Float, AnimationVector1D> value;

    wd(Animatable<Float, AnimationVector1D> value) {
        this.value = value;
    }

    public Object d() {
        // Returns the boxed current Float. Animatable keeps this value in snapshot state, so a
        // read during composition recomposes whenever the animation moves.
        return value.getValue();
    }
}
