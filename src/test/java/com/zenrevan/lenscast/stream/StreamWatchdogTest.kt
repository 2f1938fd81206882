/*
 * Runs the app end to end: moves web and RTSP to free ports and waits until the manager has picked
 * both up. It then starts both through the launcher and waits for a first camera frame. Next it
 * closes the camera and waits for the watchdog to count a recovery and for the frame cache to hold
 * a frame with a new timestamp. The launcher is stopped in finally.
 */
package com.zenrevan.lenscast.stream

import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import standin.TestPatternCamera
import unnamed.RtspHolder
import unnamed.SettingsStore
import unnamed.StreamingManager

/** The stream watchdog of a running session sees the camera's frames stall and recovers the session: frames come again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StreamWatchdogTest {

    @Test
    fun stalledCameraIsRecovered() {
        StreamApp.addVideoEncoder()
        val app = StreamApp.start()
        val manager = app.streamingManager()
        // RTSP on, web and RTSP on free ports in place of the defaults 8080 and 8554, which a running app may hold.
        val webPort = ServerSocket(0).use { it.localPort }
        val rtspPort = ServerSocket(0).use { it.localPort }
        app.settingsStore().update(SettingsStore.STREAMING_PORT, webPort)
        app.settingsStore().update(SettingsStore.RTSP_PORT, rtspPort)
        app.settingsStore().update(RtspHolder.RTSP_ENABLED, true)
        // Checks that the new ports reached the stream URL and the RTSP server, so starting
        // doesn't race the settings.
        assertTrue(await(10_000L) {
            manager.getStreamUrl().contains(":$webPort/") && manager.rtspServer.started.get() && manager.rtspServer.port == rtspPort
        })
        val launcher = app.streamingServer()
        try {
            assertTrue(runBlocking { launcher.startBoth() })
            // frameTime is 0 until the cache holds a frame, so this waits for the first one.
            assertTrue(await(10_000L) { manager.isRunning() && frameTime(manager) != 0L })
            // The camera device stops giving frames.
            TestPatternCamera.close()
            // The last timestamp before the stall; any later frame differs from it.
            val stalled = frameTime(manager)
            // 45 s leaves room past the 15 s unchanged-counter window of the stall rule, plus the
            // time to restart the session.
            assertTrue(await(45_000L) { app.streamWatchdog().recoveryCount.get() > 0 && frameTime(manager) != stalled })
        } finally {
            runBlocking { launcher.stop() }
            // Closed again since recovery reopened the camera, so none outlives the test.
            TestPatternCamera.close()
        }
    }

    /**
     * A missing frame reads as 0, the value the waits treat as "no frame yet".
     */
    private fun frameTime(manager: StreamingManager): Long = manager.frameCache.frame?.timestampNs ?: 0L

    private fun await(timeoutMs: Long, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Unlike StreamApp.until, it returns the final check, so a timeout surfaces as a failed
        // assertTrue.
        return condition()
    }
}
