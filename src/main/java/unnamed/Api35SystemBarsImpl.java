/*
 * Sets the same ALWAYS cutout mode as the API 30 strategy, letting content extend into cutouts on
 * every screen edge, long ones included.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge from API 35: content is laid out into every display cutout. */
public final class Api35SystemBarsImpl extends EdgeToEdgeStrategy {
    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
