package unnamed.ui;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;
import com.zenrevan.lenscast.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.DispatcherHandle;
import unnamed.q67;
import unnamed.qo2;

/**
 * The app's root content (zs3.mainContent, under AppTheme): a navigation controller kept across
 * configuration changes, the navigation host over the app's graph starting at the camera screen,
 * and an effect that follows the routes MainActivity is asked for.
 */
public final class RootContent implements Function2<Object, Object, Object> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object composerArg, Object changedArg) {
        qo2 composer = (qo2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Composer c = composer.composer;
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], c, 0);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            DispatcherHandle events = context instanceof MainActivity ? ((MainActivity) context).navigationEvents : null;
            // The effect restarts only when the activity's event stream or the controller changes.
            boolean keysChanged = c.changed(events) | c.changed(navController);
            Object effect = c.rememberedValue();
            if (keysChanged || effect == Composer.Companion.getEmpty()) {
                effect = new NavigationEvents(events, navController);
                c.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(events, navController, (Function2) effect, c, 0);
            // One graph builder for the controller, so the host does not rebuild the graph on
            // each recomposition.
            boolean controllerChanged = c.changed(navController);
            Object graph = c.rememberedValue();
            if (controllerChanged || graph == Composer.Companion.getEmpty()) {
                graph = new RootGraph(navController);
                c.updateRememberedValue(graph);
            }
            // 1020: modifier, alignment, route and the transitions take their defaults.
            NavHostKt.NavHost(navController, RootGraph.START, null, null, null, null, null, null, null, null, (Function1) graph, c, 0, 0, 1020);
        } else {
            composer.V();
        }
        return q67.a;
    }
}
