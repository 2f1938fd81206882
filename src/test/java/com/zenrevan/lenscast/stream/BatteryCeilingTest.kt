/*
 * Starts the full app and posts a sticky ACTION_BATTERY_CHANGED at level 12 of 100 with the low
 * flag set. It then enables RTSP and starts it through the streaming server's suspend start,
 * expecting a quality ceiling of 40 on the video encoder.
 */
package com.zenrevan.lenscast.stream

import android.content.Intent
import android.os.BatteryManager
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import standin.TestPatternCamera
import unnamed.StreamTarget

/** The battery ceiling in the running app: a stream started while the battery is low gets the lower JPEG quality ceiling. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BatteryCeilingTest {

    @Test
    fun lowBatteryLowersTheJpegQualityCeiling() {
        StreamApp.addVideoEncoder()
        val app = StreamApp.start()
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 12).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_BATTERY_LOW, true))
        // The main looper is paused, so it is idled here to deliver the broadcast before the
        // stream starts and reads the battery state.
        ShadowLooper.idleMainLooper()
        val manager = app.streamingManager()
        ServerSocket(0).use { manager.rtspServer.port = it.localPort }
        manager.setRtspEnabled(true)
        val launcher = app.streamingServer()
        try {
            assertTrue(runBlocking { launcher.start(StreamTarget.RTSP) })
            assertEquals(40, manager.videoEncoder.qualityCeiling)
        } finally {
            runBlocking { launcher.stop() }
            // Stopping is a suspend call too; TestPatternCamera is closed afterwards even when an
            // assertion fails.
            TestPatternCamera.close()
        }
    }
}
