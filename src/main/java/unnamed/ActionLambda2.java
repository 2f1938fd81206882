/*
 * Handles kind 0 by casting the three captured values to a navigation controller, an app container
 * and an Android context, then passing the input graph builder to a34.g once per route pattern,
 * each time with the device argument list (not for "devices"), any transitions and a screen
 * lambda. The screen lambdas capture the controller, plus the container and context for the
 * settings and device screens. Any other kind throws, and every throwable leaving invoke passes
 * through rethrow unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Several single-argument lambdas merged into one class; {@code kind} selects the body
 * that {@link #invoke(Object)} runs, and {@code first}, {@code second}, {@code third}
 * hold the captured values. Kind 0, the navigation graph, is here; the other kinds are in
 * ActionLambda22.
 */
public final class ActionLambda2 implements Function1 {

    /**
     * Chooses the branch in invoke; only 0 is handled here, so any other value throws on each
     * call.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last here, although it is stored first.
     */
    public ActionLambda2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input) {
        try {

            byte kind = this.kind;

            Object result = null;

            // Returned on success; invoke never returns the null held in result.
            q67 unit = q67.a;

            Object third = this.third;
            Object second = this.second;
            Object first = this.first;

            switch (kind) {
                case 0: {
                    // A captured value of the wrong type fails here with ClassCastException,
                    // before any route is added.
                    ob4 navController = (ob4) first;
                    AppContainer appContext = (AppContainer) second;
                    Context context = (Context) third;
                    mb4 graphBuilder = (mb4) input;
                    // A null input throws NullPointerException at this point, so nothing is passed
                    // to a34.g.
                    graphBuilder.getClass();
                    w94 deviceArgument = NavRoutes.deviceArgument;

                    List list = im5.U(deviceArgument);
                    // The byte picks the body of the screen lambda: 0 for camera and 1 for
                    // devices.
                    NavControllerScreenLambda cameraScreen = new NavControllerScreenLambda(navController, (byte) 0);
                    a34.g(graphBuilder, "camera?device={device}", list, null, null, null, null, new e41(-1639399152, true, cameraScreen), 252);

                    // The "devices" route is the only one passed no device argument list.
                    NavControllerScreenLambda devicesScreen = new NavControllerScreenLambda(navController, (byte) 1);
                    a34.g(graphBuilder, "devices", null, null, null, null, null, new e41(1608770425, true, devicesScreen), 254);

                    List list1 = im5.U(deviceArgument);
                    SettingsScreenLambda settingsScreen = new SettingsScreenLambda(navController, appContext, context, (byte) 0);
                    a34.g(graphBuilder, "settings?device={device}", list1, null, null, null, null, new e41(949704344, true, settingsScreen), 252);

                    List list2 = im5.U(deviceArgument);
                    SettingsScreenLambda appSettingsScreen = new SettingsScreenLambda(navController, appContext, context, (byte) 1);
                    a34.g(graphBuilder, "app-settings?device={device}", list2, null, null, null, null, new e41(290638263, true, appSettingsScreen), 252);

                    List list3 = im5.U(deviceArgument);
                    // Four device screens share this lambda type and differ only by the byte: 1
                    // automation, 2 capture, 3 detection events, 4 gallery. Kind 0 is the viewer.
                    DeviceScreenLambda automationScreen = new DeviceScreenLambda(appContext, navController, (byte) 1);
                    a34.g(graphBuilder, "automation?device={device}", list3, null, null, null, null, new e41(-368427818, true, automationScreen), 252);

                    List list4 = im5.U(deviceArgument);
                    DeviceScreenLambda captureScreen = new DeviceScreenLambda(appContext, navController, (byte) 2);
                    a34.g(graphBuilder, "capture?device={device}", list4, null, null, null, null, new e41(-1027493899, true, captureScreen), 252);

                    List list5 = im5.U(deviceArgument);
                    DeviceScreenLambda detectionEventsScreen = new DeviceScreenLambda(appContext, navController, (byte) 3);
                    a34.g(graphBuilder, "detection-events?device={device}", list5, null, null, null, null, new e41(-1686559980, true, detectionEventsScreen), 252);

                    List list6 = im5.U(deviceArgument);
                    // Gallery is the first route passed transitions: an enter and an exit lambda,
                    // kinds 24 and 25.
                    TransitionLambda galleryEnterTransition = new TransitionLambda((byte) 24);
                    TransitionLambda galleryExitTransition = new TransitionLambda((byte) 25);
                    DeviceScreenLambda galleryScreen = new DeviceScreenLambda(appContext, navController, (byte) 4);
                    a34.g(graphBuilder, "gallery?device={device}", list6, galleryEnterTransition, galleryExitTransition, null, null, new e41(1949341235, true, galleryScreen), 228);

                    List list7 = im5.U(deviceArgument);
                    TransitionLambda viewerEnterTransition = new TransitionLambda((byte) 20);
                    TransitionLambda viewerExitTransition = new TransitionLambda((byte) 21);
                    TransitionLambda viewerPopEnterTransition = new TransitionLambda((byte) 22);
                    TransitionLambda viewerPopExitTransition = new TransitionLambda((byte) 23);
                    DeviceScreenLambda viewerScreen = new DeviceScreenLambda(appContext, navController, (byte) 0);
                    // The viewer alone has a path segment, {mediaId}, before the device query, and
                    // it fills all four transition slots with kinds 20 to 23.
                    a34.g(graphBuilder, "viewer/{mediaId}?device={device}", list7, viewerEnterTransition, viewerExitTransition, viewerPopEnterTransition, viewerPopExitTransition, new e41(1290275154, true, viewerScreen), 132);

                    return unit;
                }
                default:
                    // The other kinds are in ActionLambda22.
                    throw new IllegalArgumentException("ActionLambda2 kind " + kind + " is in ActionLambda22");
            }
        } catch (Throwable th3) {
            // The throw keyword only ends this path for the compiler; rethrow throws first, so the
            // throwable leaves unwrapped.
            throw rethrow(th3);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and checked exceptions escape
        // invoke without being declared.
        throw (T) thrown;
    }
}
