/*
 * Wraps a NavHostController for the navigation graph and its screens. of reuses an existing
 * wrapper, and held returns the controller.
 */
package unnamed;

import androidx.navigation.NavHostController;
import unnamed.ui.Held;

/**
 * The navigation controller (NavHostController), as the navigation graph and its screens type it
 * (the root's oy2 is one).
 */
public class ob4 implements Held {
    public final NavHostController controller;

    ob4(NavHostController controller) {
        this.controller = controller;
    }

    public static ob4 of(Object controller) {
        // An ob4, including an oy2, comes back as is. Anything else must be a NavHostController,
        // or the cast throws ClassCastException.
        return controller instanceof ob4 ? (ob4) controller : new ob4((NavHostController) controller);
    }

    @Override
    public Object held() {
        return controller;
    }
}
