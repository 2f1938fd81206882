package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The event side of the automation engine: MainApplication starts one watcher per trigger source
 * in [scope] (detections from [source], charging and battery level from [cameraSession], light
 * from [settings], streaming and viewers from [streaming]); each watcher hands the changes it sees
 * to [session]'s fireEvent.
 */
class StreamStarter(
    @JvmField val session: StreamSession,
    @JvmField val source: DetectionEventStore,
    @JvmField val cameraSession: BatteryMonitor,
    @JvmField val streaming: StreamingManager,
    @JvmField val settings: LightSensor,
    @JvmField val scope: CoroutineScope,
) {
    /** Set once the watchers are started, so they are started once. */
    @JvmField @Volatile var started: Boolean = false
}
