/*
 * Adapts a NavController to NavigationController; of() reuses an existing RouteNavigator and
 * otherwise casts the argument to NavController, so any other type fails with ClassCastException.
 */
package unnamed;

import androidx.navigation.NavController;

/**
 * The navigation controller (NavController), as CallbackDispatcher (the devices list opening a
 * device's console) types it: DispatchingLambda's NavigationController under this name.
 */
public final class RouteNavigator extends NavigationController {
    RouteNavigator(NavController controller) {
        super(controller);
    }

    public static RouteNavigator of(Object controller) {
        return controller instanceof RouteNavigator ? (RouteNavigator) controller : new RouteNavigator((NavController) controller);
    }
}
