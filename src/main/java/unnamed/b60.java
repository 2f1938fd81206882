/*
 * Draws the stream badge through CameraUi.badge with the stored icon and label. When O, given the
 * low bits of the changed flags, returns false, R is called on the composer instead.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** The content of the camera screen's stream badge (kind 0): its icon, then its label. */
public final class b60 implements yn1 {
    final xy1 icon;
    final String label;
    final int kind;

    public b60(xy1 icon, String label, byte kind) {
        this.icon = icon;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object changed) {
        yj0 c = (yj0) composer;
        // For example, flags 2 give O(0, false) and flags 3 give O(1, true).
        if (c.O(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            CameraUi.badge(icon.value, label, c.composer, 0);
        } else {
            c.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
