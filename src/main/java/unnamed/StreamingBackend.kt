/*
 * Each start opens the session first and then the requested outputs. A failed output leads to
 * closeIfIdle, which closes the session unless some output is still active. stop reverses the
 * order: outputs first, then the session.
 */
package unnamed

import android.util.Log

/**
 * The application's stream launcher: opens the streaming session (camera, microphone and the
 * streaming foreground service) and starts the outputs the [StreamingManager] runs. Boot and
 * relaunch resume ([ResumeController]) start streams through it.
 */
class StreamingBackend internal constructor(
    private val manager: StreamingManager,
    private val session: StreamingSession,
) {

    /** Starts [target]'s output; returns whether it is running afterwards. */
    suspend fun start(target: StreamTarget): Boolean {
        session.startStreaming()
        val started =
            when (target) {
                StreamTarget.WEB -> manager.startWeb()
                StreamTarget.RTSP -> manager.startRtsp()
            }
        // If another output already runs, closeIfIdle keeps the session open for it.
        if (!started) {
            Log.w("StreamingBackend", "Stream output $target did not start")
            closeIfIdle()
        }
        return started
    }

    /** Starts the web and the RTSP output; returns whether at least one of them is running. */
    suspend fun startBoth(): Boolean {
        session.startStreaming()
        // Both are tried, so a refused web start does not keep RTSP down.
        val web = manager.startWeb()
        val rtsp = manager.startRtsp()
        // A failure of either output is logged, and the session closes only when neither output
        // runs.
        if (!web || !rtsp) {
            Log.w("StreamingBackend", "Stream outputs started: web=$web, rtsp=$rtsp")
            closeIfIdle()
        }
        // One running output is enough for true.
        return web || rtsp
    }

    /** Stops every output, then closes the streaming session. */
    suspend fun stop() {
        // Outputs stop first, so none is left using a closed session.
        manager.stopAllStreaming()
        session.stopStreaming()
    }

    // The session stays open only while some output uses it.
    private suspend fun closeIfIdle() {
        if (!manager.isAnyActive()) {
            session.stopStreaming()
        }
    }
}
