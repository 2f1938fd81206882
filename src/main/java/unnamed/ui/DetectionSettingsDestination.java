/*
 * Plugs the detection settings screen into navigation as a four-argument function: invoke takes
 * the back-stack entry and the composer argument, ignores the scope and changed arguments, and
 * calls DetectionSettingsRoute with the stored controller.
 */
package unnamed.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The "detection-settings" destination of the navigation graph: the detection settings screen. */
public final class DetectionSettingsDestination implements Function4<Object, Object, Object, Object, Unit> {
    /**
     * Kept for the screen's back button and event-log navigation.
     */
    final NavHostController navController;

    public DetectionSettingsDestination(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * The entry and composer arguments are cast, so a wrong type throws; the changed mask passed
     * on is always 0, whatever came in.
     */
    @Override
    public Unit invoke(Object scope, Object entry, Object composer, Object changed) {
        DetectionSettingsUi.DetectionSettingsRoute((NavBackStackEntry) entry, navController, ((unnamed.qo2) composer).composer, 0);
        return Unit.INSTANCE;
    }
}
