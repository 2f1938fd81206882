package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the stream state journal current: BackgroundTask(holder, null, 7) records in [journal]
 * whether the web stream ([webRunning]) and the RTSP stream ([rtspRunning]) are running, so a
 * relaunch or boot can resume them.
 */
class ServiceHolder(
    @JvmField val journal: NetworkMonitor,
    @JvmField val webRunning: StateFlow<Boolean>,
    @JvmField val rtspRunning: StateFlow<Boolean>,
    @JvmField val scope: CoroutineScope,
)
