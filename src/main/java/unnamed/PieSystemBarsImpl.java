/*
 * Sets the window's cutout mode so content may extend into display cutouts on the screen's short
 * edges.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge on API 28: content is laid out into short-edge display cutouts. */
public final class PieSystemBarsImpl extends EdgeToEdgeStrategy {
    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
