package unnamed.ui

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The root content's effect: navigates to each route the activity is asked for (MainActivity's
 * navigationEvents, fed from the "navigate_to" extra of its intents), until the effect leaves the
 * composition. Without an event stream (another host activity) it does nothing.
 */
class NavigationEvents(
    private val events: Flow<Any?>?,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        events?.collect { route -> navController.navigate(route as String) }
    }
}
