/*
 * Stores the scope handed to start. It is null before then, and @Volatile makes that write visible
 * on other threads.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CoroutineScope

/** The application's viewer session service (ServiceLambda 20), started in the application scope. */
class ViewerSession(@JvmField val app: MainApplication) {
    @Volatile @JvmField var scope: CoroutineScope? = null

    fun start(scope: CoroutineScope) {
        this.scope = scope
    }
}
