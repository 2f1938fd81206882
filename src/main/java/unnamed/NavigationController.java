/*
 * Wraps a NavController so screens can pass it around and navigate by route string; held() hands
 * the raw controller back.
 */
package unnamed;

import androidx.navigation.NavController;
import unnamed.ui.Held;

/** The navigation controller (NavController), as DispatchingLambda (a capture opening in the media viewer) types it. */
public class NavigationController implements Held {
    public final NavController controller;

    NavigationController(NavController controller) {
        this.controller = controller;
    }

    public static NavigationController of(Object controller) {
        // An existing wrapper is returned as is. Anything else is cast to NavController, so
        // another type throws ClassCastException.
        return controller instanceof NavigationController ? (NavigationController) controller : new NavigationController((NavController) controller);
    }

    /** NavController.navigate(route), with no options or extras. */
    public static void navigate(NavigationController navigator, String route) {
        navigator.controller.navigate(route, null, null);
    }

    @Override
    public Object held() {
        return controller;
    }
}
