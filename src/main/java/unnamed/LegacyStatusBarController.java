/*
 * Switches the status bar between a light look and the normal look using window flags and decor
 * view visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class LegacyStatusBarController extends IndexChecks {
    public final Window window;

    public LegacyStatusBarController(Window window) {
        this.window = window;
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        Window window = this.window;
        // Turning light on clears one window flag, adds another and ORs in 8192. Turning it off
        // only clears that bit, since -8193 equals ~8192, and leaves the window flags as they are.
        if (isLight) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        View decorView2 = window.getDecorView();
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
    }
}
