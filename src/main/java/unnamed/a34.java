/*
 * Bridges the navigation graph lambda to the navigation-compose library. g turns a call carrying a
 * default mask into a composable destination on the unwrapped graph builder, and o hands out the
 * filled podcasts icon wrapped in a VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PodcastsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import unnamed.ui.Held;

/** Navigation-graph helpers as the graph lambda (ActionLambda2 kind 0) calls them. */
public final class a34 {
    private a34() {
    }

    /**
     * NavGraphBuilder.composable(route, arguments, enterTransition, exitTransition,
     * popEnterTransition, popExitTransition, content). defaults is the library's default mask: a set
     * bit takes the parameter's default (bit 1 arguments: none; 2 deep links: none; 3/4 enter/exit:
     * the host's; 5/6 pop enter/exit: the enter/exit given; 7 size transform: none).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(mb4 graph, String route, List arguments, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, Function4 content, int defaults) {
        List<NamedNavArgument> navArguments = new ArrayList<>();
        // Mask value 2 or a null list leaves the argument list empty. Otherwise every element is
        // unwrapped and cast, so an element of another type throws ClassCastException.
        if ((defaults & 2) == 0 && arguments != null) {
            for (Object argument : arguments) {
                navArguments.add((NamedNavArgument) Held.unwrap(argument));
            }
        }
        Function1 enter = (defaults & 8) == 0 ? enterTransition : null;
        Function1 exit = (defaults & 16) == 0 ? exitTransition : null;
        // Pop transitions fall back to the enter and exit already resolved, so with mask 8 | 32
        // both enter and pop enter end up null.
        Function1 popEnter = (defaults & 32) == 0 ? popEnterTransition : enter;
        Function1 popExit = (defaults & 64) == 0 ? popExitTransition : exit;
        // Deep links are always an empty list and the size-transform slot is always null, whatever
        // the mask says.
        NavGraphBuilderKt.composable((NavGraphBuilder) Held.unwrap(graph), route, navArguments, Collections.emptyList(),
                enter, exit, popEnter, popExit, null, content);
    }

    /** Icons.Filled.Podcasts, as the automation catalog shows it. */
    public static VectorIcon o() {
        return new VectorIcon(PodcastsKt.getPodcasts(Icons.Filled.INSTANCE));
    }
}
