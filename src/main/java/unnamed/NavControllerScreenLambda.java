/*
 * Renders a navigation destination's screen. The host calls invoke with the back-stack entry and a
 * composer, and kind selects whether DevicesRoute or CameraRoute draws; each gets the entry and
 * the held NavController.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import unnamed.ui.CameraRoute;
import unnamed.ui.DevicesUi;

/**
 * A navigation destination's content that needs only the navigation controller: kind 0 the camera
 * screen, kind 1 the devices screen. The host calls it with the animated scope, the back-stack entry,
 * the composer and the changed bits.
 */
public final class NavControllerScreenLambda implements Function4<Object, Object, Object, Object, Object> {
    public final ob4 navController;
    public final byte kind;

    public NavControllerScreenLambda(ob4 navController, byte kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object entryArg, Object composerArg, Object changedArg) {
        qo2 composer = (qo2) composerArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        // Kinds other than 0 and 1 draw nothing and still return the same result value.
        switch (this.kind) {
            case 1:
                // Both routes get the NavController from navController and the composer unwrapped
                // from composerArg, with 0 as their changed bits.
                DevicesUi.DevicesRoute(entry, this.navController.controller, composer.composer, 0);
                return q67.a;
            case 0:
                CameraRoute.CameraRoute(entry, this.navController.controller, composer.composer, 0);
                return q67.a;
            default:
                return q67.a;
        }
    }
}
