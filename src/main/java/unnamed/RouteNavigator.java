package unnamed;

import androidx.navigation.NavController;
import unnamed.ui.Held;

/** The navigation controller (NavController), as CallbackDispatcher (the devices list opening a device's console) types it. */
public final class RouteNavigator implements Held {
    public final NavController controller;

    RouteNavigator(NavController controller) {
        this.controller = controller;
    }

    public static RouteNavigator of(Object controller) {
        return controller instanceof RouteNavigator ? (RouteNavigator) controller : new RouteNavigator((NavController) controller);
    }

    /** NavController.navigate(route), with no options or extras. */
    public static void navigate(RouteNavigator navigator, String route) {
        navigator.controller.navigate(route, null, null);
    }

    @Override
    public Object held() {
        return controller;
    }
}
