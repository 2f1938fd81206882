package unnamed.ui;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import unnamed.DeviceScreenLambda;
import unnamed.NavControllerScreenLambda;
import unnamed.SettingsScreenLambda;
import unnamed.e41;
import unnamed.ob4;

/**
 * The app's navigation graph: the routes of ActionLambda2's graph (kind 0), each but "devices" with
 * the optional device query argument (the companion device the screen shows; none = this device).
 * "camera" and "devices" show their screens (NavControllerScreenLambda kinds 0 and 1), "settings" and
 * "app-settings" theirs (SettingsScreenLambda kinds 0 and 1), "automation", "capture",
 * "detection-events", "gallery" and "viewer" theirs (DeviceScreenLambda kinds 1 to 4 and 0), "detection-settings" the detection settings screen; ActionLambda2 (navController, app, context, 0) takes this
 * graph's place once it builds.
 */
public final class RootGraph implements Function1<NavGraphBuilder, Unit> {
    /** The start destination: the camera screen of this device. */
    public static final String START = "camera?device={device}";

    static final String[] ROUTES = {
            START,
            "devices",
            "settings?device={device}",
            "app-settings?device={device}",
            "automation?device={device}",
            "capture?device={device}",
            "detection-events?device={device}",
            "detection-settings?device={device}",
            "gallery?device={device}",
            "viewer/{mediaId}?device={device}",
    };

    final NavHostController navController;

    public RootGraph(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke(NavGraphBuilder graphBuilder) {
        for (String route : ROUTES) {
            List<NamedNavArgument> arguments = route.contains("{device}")
                    ? Collections.singletonList(deviceArgument()) : Collections.emptyList();
            Function4 content = null;
            if (route.startsWith("camera")) {
                content = new e41(-1639399152, true, new NavControllerScreenLambda(ob4.of(navController), (byte) 0));
            } else if (route.equals("devices")) {
                content = new e41(1608770425, true, new NavControllerScreenLambda(ob4.of(navController), (byte) 1));
            } else if (route.startsWith("detection-events")) {
                content = new e41(-1686559980, true, new DeviceScreenLambda(null, ob4.of(navController), (byte) 3));
            } else if (route.startsWith("detection-settings")) {
                content = new e41(-1686559981, true, new DetectionSettingsDestination(navController));
            } else if (route.startsWith("settings")) {
                content = new e41(949704344, true, new SettingsScreenLambda(ob4.of(navController), null, null, (byte) 0));
            } else if (route.startsWith("app-settings")) {
                content = new e41(290638263, true, new SettingsScreenLambda(ob4.of(navController), null, null, (byte) 1));
            } else if (route.startsWith("automation")) {
                content = new e41(-368427818, true, new DeviceScreenLambda(null, ob4.of(navController), (byte) 1));
            } else if (route.startsWith("capture")) {
                content = new e41(-1027493899, true, new DeviceScreenLambda(null, ob4.of(navController), (byte) 2));
            } else if (route.startsWith("viewer")) {
                content = new e41(1290275154, true, new DeviceScreenLambda(null, ob4.of(navController), (byte) 0));
            } else if (route.startsWith("gallery")) {
                content = new e41(1949341235, true, new DeviceScreenLambda(null, ob4.of(navController), (byte) 4));
            }
            NavGraphBuilderKt.composable(graphBuilder, route, arguments, Collections.emptyList(),
                    null, null, null, null, null, content);
        }
        // The devices screen's add button opens the add-device form.
        NavGraphBuilderKt.composable(graphBuilder, "add-device", Collections.emptyList(), Collections.emptyList(),
                null, null, null, null, null, (Function4) new e41(-1950377436, true, new AddDeviceScreen(navController)));
        return Unit.INSTANCE;
    }

    /** The device query argument: a nullable string, null when the query leaves it out. */
    public static NamedNavArgument deviceArgument() {
        return NamedNavArgumentKt.navArgument("device", builder -> {
            builder.setType(NavType.StringType);
            builder.setNullable(true);
            builder.setDefaultValue(null);
            return Unit.INSTANCE;
        });
    }

    /** The add-device form's destination. */
    static final class AddDeviceScreen implements Function4<Object, Object, Object, Object, Unit> {
        final NavHostController navController;

        AddDeviceScreen(NavHostController navController) {
            this.navController = navController;
        }

        @Override
        public Unit invoke(Object scope, Object entry, Object composer, Object changed) {
            AddDeviceUi.AddDeviceRoute((NavBackStackEntry) entry, navController, ((unnamed.qo2) composer).composer, 0);
            return Unit.INSTANCE;
        }
    }
}
