/*
 * A mutable holder that the tamper check reads. It holds the power readings to watch, three value
 * sources, a handler and the watching job, all null until set.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The tamper monitor ([TamperMonitor]): watches [source] (the power-plugged readings) while its
 * [job] runs (BackgroundTask(watcher, null, 9), through [TamperCheck]). The application sets the
 * alert details (first), the armed check (second), the streaming check (third) and the tamper
 * handler (fallback) next to it.
 */
class StateWatcher {
    @JvmField var source: Flow<*>? = null
    @JvmField var firstHandler: ValueSource? = null
    @JvmField var secondHandler: ValueSource? = null
    @JvmField var thirdHandler: ValueSource? = null
    @JvmField var fallbackHandler: Function1<Any?, Any?>? = null
    @JvmField var job: Job? = null

    // The names the tamper check reads them by.
    val alertDetails: ValueSource? get() = firstHandler
    /**
     * These getters read the fields on each access, so a handler replaced later is the one
     * returned on the next read.
     */
    val armedCheck: ValueSource? get() = secondHandler
    val streamingCheck: ValueSource? get() = thirdHandler
    val onTamper: Function1<Any?, Any?>? get() = fallbackHandler
}
