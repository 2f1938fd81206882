/*
 * Draws a navigation destination chosen by a kind byte, routing to this device's screen or to the
 * companion-device variant. The back stack entry decides: no arguments, or no "device" argument,
 * means this device. The lambda holds the app context and the wrapped NavHostController. invoke
 * ignores its scope and changed arguments and always returns q67.a.
 */
package unnamed;

import android.content.Context;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function4;
import unnamed.ui.AutomationUi;
import unnamed.ui.DetectionEventsUi;
import unnamed.ui.GalleryUi;

/**
 * A navigation destination's content that needs the app and the navigation controller: kind 0 the
 * media viewer, 1 automation, 2 capture, 3 the detection events, 4 the gallery. Each is built for
 * this device (no device argument) and for a companion device (read from that device).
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
        // getArguments() may be null and is checked first. A route with a device argument makes
        // thisDevice false.
        boolean thisDevice = entry.getArguments() == null || entry.getArguments().getString("device") == null;
        // Each this-device branch comes before the companion branch of the same kind, so the bare
        // kind tests further down are reached only when thisDevice is false.
        if (this.kind == 0 && thisDevice) {
            unnamed.ui.ViewerUi.ViewerRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 2 && thisDevice) {
            unnamed.ui.CaptureUi.CaptureRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 1 && thisDevice) {
            AutomationUi.AutomationRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 3 && thisDevice) {
            DetectionEventsUi.DetectionEventsRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 4 && thisDevice) {
            // The gallery of this device: back pops the route, a capture opens in the media viewer.
            NavHostController controller = this.navController.controller;
            // The Context read from the composer gives the application object, which must be an
            // AppContainer or the cast throws.
            AppContainer container = (AppContainer) ((Context) composer.j(pb.b)).getApplicationContext();
            GalleryScreenKt.GalleryScreen(container, () -> {
                controller.popBackStack();
                return q67.a;
            }, item -> {
                GalleryUi.openCapture(controller, item);
                return q67.a;
            }, composer, 0);
        } else if (this.kind == 4) {
            // A companion device's gallery, paged from that device.
            unnamed.ui.RemoteGalleryUi.RemoteGalleryRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 3) {
            // A companion device's detection events, read from that device.
            unnamed.ui.RemoteEventsUi.RemoteDetectionEventsRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 1) {
            // A companion device's automation rules, read from and written to that device.
            unnamed.ui.RemoteAutomationUi.RemoteAutomationRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 2) {
            // A companion device's capture: its photo is taken on that device.
            unnamed.ui.RemoteCaptureUi.RemoteCaptureRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 0) {
            // A companion device's media viewer, the media read from that device.
            unnamed.ui.RemoteViewerUi.RemoteViewerRoute(entry, this.navController.controller, composer.composer, 0);
        }
        // A kind outside 0..4 falls through every branch and draws nothing.
        return q67.a;
    }
}
