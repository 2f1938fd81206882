/*
 * Changes only the window's layoutInDisplayCutoutMode, to short-edges, so content extends into
 * cutouts on the screen's short edges but never its long edges.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge on API 29: content is laid out into short-edge display cutouts. */
public final class Api29SystemBarsImpl extends EdgeToEdgeStrategy {
    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
