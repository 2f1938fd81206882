package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import unnamed.ui.DetectionEventsUi;

/**
 * A navigation destination's content that needs the app and the navigation controller: kind 0 the
 * media viewer, 1 automation, 2 capture, 3 the detection events, 4 the gallery. Only the detection
 * events screen of this device (no device argument) is built yet; the other kinds, and a companion
 * device's events, show nothing.
 */
public final class DeviceScreenLambda implements Function4<Object, Object, Object, Object, Object> {
    public final Object appContext;
    public final ob4 navController;
    public final byte kind;

    public DeviceScreenLambda(Object appContext, ob4 navController, byte kind) {
        this.appContext = appContext;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object entryArg, Object composerArg, Object changedArg) {
        qo2 composer = (qo2) composerArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        boolean thisDevice = entry.getArguments() == null || entry.getArguments().getString("device") == null;
        if (this.kind == 3 && thisDevice) {
            DetectionEventsUi.DetectionEventsRoute(entry, this.navController.controller, composer.composer, 0);
        }
        return q67.a;
    }
}
