/*
 * Builds a navigation controller on demand: a ignores kind and calls create, which registers
 * graph, composable and dialog navigators on a new NavHostController and wraps it in oy2.
 */
package unnamed;

import android.content.Context;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/**
 * The root's controller factory (kind 1): a new navigation controller of the context, with the
 * navigators a Compose host needs (graphs, composable destinations, dialogs), as navigation-compose's
 * rememberNavController makes it.
 */
public final class eq2 implements in1 {
    public final Context context;
    public final byte kind;

    public eq2(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Each call returns a new controller, so the caller must keep the result to reuse it.
        return create(context);
    }

    static oy2 create(Context context) {
        NavHostController controller = new NavHostController(context);
        NavigatorProvider navigators = controller.getNavigatorProvider();
        // A NavHost with composable or dialog destinations cannot find their navigator unless
        // these are registered before the graph is set.
        navigators.addNavigator(new ComposeNavGraphNavigator(navigators));
        navigators.addNavigator(new ComposeNavigator());
        navigators.addNavigator(new DialogNavigator());
        return new oy2(controller);
    }
}
