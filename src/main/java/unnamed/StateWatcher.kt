package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Watches [source] (the camera session's states) while its [job] runs (BackgroundTask(watcher,
 * null, 9)); each state is handed to [fallbackHandler]. The three value sources are set by the
 * application next to it.
 */
class StateWatcher {
    @JvmField var source: Flow<*>? = null
    @JvmField var firstHandler: ValueSource? = null
    @JvmField var secondHandler: ValueSource? = null
    @JvmField var thirdHandler: ValueSource? = null
    @JvmField var fallbackHandler: Function1<Any?, Any?>? = null
    @JvmField var job: Job? = null
}
