/*
 * Sets the light appearance of a window's status bar and navigation bar. Both public setters
 * funnel into setAppearanceFlag with a pair of flag values: one for the decor view's system UI
 * visibility bits and one for the WindowInsetsController appearance.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl extends IndexChecks {
    public final WindowInsetsController controller;
    public final Window window;

    public WindowInsetsControllerImpl(Window window) {
        // Calls Window.getInsetsController, so the window must be non-null or a
        // NullPointerException is thrown.
        WindowInsetsController controller = window.getInsetsController();

        this.controller = controller;
        this.window = window;
    }

    // Uses the legacy system UI visibility flag when a window is present, else the insets controller appearance flag.
    public final void setAppearanceFlag(int view, int controller, boolean small) {
        Window window = this.window;
        if (window != null) {
            if (small) {
                View decorView = window.getDecorView();
                // The set path ORs the bit into the current visibility and keeps all other bits:
                // 16 | 8192 = 8208.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | view);
            } else {
                View decorView = window.getDecorView();
                // The clear path ANDs with the complement and drops only that bit: 8208 & ~8192 =
                // 16.
                decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() & (~view)));
            }
        } else {
            WindowInsetsController controller_ = this.controller;
            if (small) {
                // Passing the flag as both value and mask turns on just that appearance bit.
                controller_.setSystemBarsAppearance(controller, controller);
            } else {
                InsetsControllerUtils.clearAppearance(controller_, controller);
            }
        }
    }

    @Override
    public void setLightNavigationBars(boolean nav) { setAppearanceFlag(16, 16, nav); }

    @Override
    public void setLightStatusBars(boolean status) { setAppearanceFlag(8192, 8, status); }
}
