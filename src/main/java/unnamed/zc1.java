/*
 * Holds an ExitTransition behind Held; a joins two with ExitTransition.plus into a new holder,
 * leaving both inputs as they were.
 */
package unnamed;

import androidx.compose.animation.ExitTransition;
import unnamed.ui.Held;

/** An ExitTransition as the camera screen types it; a is plus. */
public final class zc1 implements Held {
    public final ExitTransition value;

    zc1(ExitTransition value) {
        this.value = value;
    }

    public zc1 a(zc1 other) {
        return new zc1(value.plus(other.value));
    }

    @Override
    public Object held() {
        return value;
    }
}
