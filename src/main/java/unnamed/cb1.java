/*
 * Holds one EnterTransition. a joins two with plus into a new cb1 and leaves both operands as they
 * were, since their field is final.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import unnamed.ui.Held;

/** An EnterTransition as the camera screen types it; a is plus. */
public final class cb1 implements Held {
    public final EnterTransition value;

    cb1(EnterTransition value) {
        this.value = value;
    }

    public cb1 a(cb1 other) {
        return new cb1(value.plus(other.value));
    }

    @Override
    public Object held() {
        return value;
    }
}
