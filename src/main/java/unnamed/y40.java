/*
 * A yn1 that draws the zoom pill's text through CameraUi.zoomText, or skips the group when nothing
 * changed.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** The content of the camera screen's zoom pill: the zoom ratio, as 2.0x. */
public final class y40 implements yn1 {
    final float zoom;

    public y40(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public Object m(Object composer, Object changed) {
        yj0 c = (yj0) composer;
        // With changed equal to 3, the body always runs. With changed equal to 2, (2 & 3) equals
        // 2, so the body runs only when the composer is not skipping; otherwise R skips to the end
        // of the group.
        if (c.O(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            CameraUi.zoomText(zoom, c.composer, 0);
        } else {
            c.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
