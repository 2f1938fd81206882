/*
 * Holds one finite animation spec untyped and hands it back through Held for the camera screen's
 * animations.
 */
package unnamed;

import unnamed.ui.Held;

/** A finite animation spec (tween or spring) as the camera screen types it. */
public class ug1 implements Held {
    public final Object value;

    ug1(Object value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
