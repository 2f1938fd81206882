/*
 * Passes the window's current attributes to WindowUtils.adjustAttributes on each update call.
 */
package unnamed;

import android.view.Window;

public final class WindowAttributesUpdater extends WindowUpdaterBase {
    @Override
    public void update(Window window) {
        WindowUtils.adjustAttributes(window.getAttributes());
    }
}
