/*
 * A yn1 used as a launched-effect body. m checks the kind, then runs a suspend block that collects
 * MainActivity's navigationEvents and navigates oy2's controller to each route.
 */
package unnamed

import com.zenrevan.lenscast.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The root's route effect (kind 1): navigates to each route the activity is asked for
 * (MainActivity's navigationEvents, fed from its intents' "navigate_to" extra) until the effect
 * leaves the composition. Without the activity (another host) it does nothing.
 */
class xs2(val first: Any?, val second: Any?, val continuation: Any?, val kind: Byte) : yn1 {
    override fun m(first: Any?, second: Any?): Any? {
        // Any kind other than 1 throws IllegalStateException before anything runs.
        check(kind.toInt() == 1) { "xs2 kind $kind" }
        return runSuspend(first as CoroutineScope, second) {
            val activity = this@xs2.first as MainActivity? ?: return@runSuspend
            val navController = this@xs2.second as oy2
            // collect suspends for as long as the effect runs, so routes are navigated one at a
            // time in the order they are emitted; each route must be a String.
            activity.navigationEvents.collect { route -> navController.controller.navigate(route as String) }
        }
    }
}
