/*
 * Builds the root navigation graph. invoke first runs the graph function it was given on the
 * wrapped builder, then adds two composable destinations, detection settings and add-device. Each
 * is drawn by a small Function4 that forwards the back-stack entry and the NavHostController to
 * its screen. deviceArgument declares the optional device query argument that detection settings
 * takes.
 */
package unnamed.ui;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import unnamed.e41;
import unnamed.mb4;

/**
 * The root's navigation graph: the graph (ActionLambda2 kind 0), then the routes it
 * does not name: the detection settings ("detection-settings?device={device}", the settings
 * screen's Detection row) and the add-device form ("add-device", the devices screen's add button).
 */
public final class RootGraph implements Function1<NavGraphBuilder, Unit> {
    final Function1 graph;
    final NavHostController navController;

    public RootGraph(Function1 graph, NavHostController navController) {
        this.graph = graph;
        this.navController = navController;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke(NavGraphBuilder graphBuilder) {
        // The given graph's routes are added first, on the same builder, before these two.
        graph.invoke(mb4.of(graphBuilder));
        // The device argument is nullable with a null default, so the route also opens without a
        // ?device= query and the screen then gets null.
        NavGraphBuilderKt.composable(graphBuilder, "detection-settings?device={device}", Collections.singletonList(deviceArgument()),
                Collections.emptyList(), null, null, null, null, null,
                (Function4) new e41(-1686559981, true, new DetectionSettingsDestination(navController)));
        // add-device has no arguments or deep links, and the null parameters leave its transitions
        // at the NavHost's defaults.
        NavGraphBuilderKt.composable(graphBuilder, "add-device", Collections.emptyList(), Collections.emptyList(),
                null, null, null, null, null, (Function4) new e41(-1950377436, true, new AddDeviceScreen(navController)));
        return Unit.INSTANCE;
    }

    /** The device query argument: a nullable string, null when the query leaves it out. */
    public static NamedNavArgument deviceArgument() {
        // The null default needs setNullable(true), because Navigation rejects a null default on a
        // non-nullable string type.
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
            // The entry is cast to NavBackStackEntry, and the screen is always called with 0 as
            // its last argument.
            AddDeviceUi.AddDeviceRoute((NavBackStackEntry) entry, navController, ((unnamed.qo2) composer).composer, 0);
            return Unit.INSTANCE;
        }
    }
}
