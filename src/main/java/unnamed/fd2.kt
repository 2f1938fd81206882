/*
 * Dispatches one lambda object by kind: kind 3 hands its arguments to GalleryChooseAction, and
 * kind 4 composes RootHost, which remembers the app's navigation graph and shared-transition
 * wrapper and hosts them in a NavHost. RootHost rebuilds its remembered values only when the
 * controller or the transition scope changes.
 */
package unnamed

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import com.zenrevan.lenscast.MainApplication
import unnamed.ui.RootGraph
import unnamed.viewer.SharedLocals
import unnamed.viewer.SharedScope

/**
 * The root's content in its shared-transition layout (kind 4): the navigation host over the app's
 * graph (ActionLambda2 kind 0, with the routes it does not name: RootGraph), starting at this
 * device's camera screen, with the layout's scope provided to the screens (SharedLocals). Kind 3
 * is the gallery top bar's Choose items action (GalleryChooseAction).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class fd2(val first: Any?, val second: Any?, val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 3) {
            return GalleryChooseAction(first as com.zenrevan.lenscast.gallery.GalleryViewModel, second as State<Any?>).invoke(scope, composer, changed)
        }
        // Any kind other than 3 or 4 throws IllegalStateException naming the kind.
        check(kind.toInt() == 4) { "fd2 kind $kind" }
        val content: @Composable () -> Unit = { RootHost(scope as SharedTransitionScope, first as oy2, second as MainApplication) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke((composer as yj0).composer, 0)
        return kotlin.Unit
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun RootHost(scope: SharedTransitionScope, navController: oy2, application: MainApplication) {
    val context = LocalContext.current
    // Keyed on the controller, so the graph and its ActionLambda2 survive recomposition and are
    // rebuilt only for a new controller.
    val graph = remember(navController) { RootGraph(ActionLambda2(navController, application, context, 0), navController.controller) }
    val shared = remember(scope) { SharedScope(scope) }
    CompositionLocalProvider(SharedLocals.sharedTransitionScope provides shared) {
        NavHost(navController.controller, "camera?device={device}", builder = graph)
    }
}
