/*
 * The camera destination. When a device argument is present it hands off to ConsoleRoute.
 * Otherwise it shows CameraScreenKt.CameraScreen with three Navigate handlers, for the
 * app-settings, settings and gallery routes.
 */
@file:JvmName("CameraRoute")

package unnamed.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import unnamed.CameraScreenKt
import unnamed.in1
import unnamed.yj0

/**
 * The camera screen's destination (the start route "camera"): CameraScreenKt's screen, whose
 * settings, stream settings and gallery buttons open those routes.
 */
@Composable
fun CameraRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // Opened for a companion device (the devices screen's "camera?device=ID"): that device's console.
    if (entry.arguments?.getString("device") != null) return ConsoleRoute(entry, navController)
    // A fresh Navigate is built on every composition. Because equality depends only on controller
    // and route, these fresh instances compare equal to the previous ones.
    CameraScreenKt.CameraScreen(
        Navigate(navController, "app-settings"),
        Navigate(navController, "settings"),
        Navigate(navController, "gallery"),
        yj0.of(currentComposer),
        0,
    )
}

/** A button's way to another route. */
private class Navigate(val navController: NavHostController, val route: String) : in1 {
    /**
     * Every call pushes the route onto the back stack, so repeated taps navigate again.
     */
    override fun a(): Any? {
        navController.navigate(route)
        return kotlin.Unit
    }

    /**
     * The controller is compared by identity and the route by value. hashCode combines the same
     * two fields, so equal handlers hash alike.
     */
    override fun equals(other: Any?) = other is Navigate && other.navController === navController && other.route == route

    override fun hashCode() = navController.hashCode() * 31 + route.hashCode()
}
