/*
 * Renders the countdown through CameraUi.countdown, with the seconds fixed at construction. When
 * O, given the low two bits of the changed flags, returns false, R is called on the composer
 * instead.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** The content of the camera screen's countdown overlay: the seconds left, large, in the middle. */
public final class c50 implements yn1 {
    final int seconds;

    public c50(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public Object m(Object composer, Object changed) {
        yj0 c = (yj0) composer;
        if (c.O(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            CameraUi.countdown(seconds, c.composer, 0);
        } else {
            c.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
