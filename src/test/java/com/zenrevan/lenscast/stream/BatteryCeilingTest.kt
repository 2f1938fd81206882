package com.zenrevan.lenscast.stream

import android.content.Intent
import android.media.MediaFormat
import android.os.BatteryManager
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import standin.AndroidKeyStoreProvider
import standin.StandInH264Encoder
import standin.TestPatternCamera
import unnamed.StreamTarget

/** The battery ceiling in the running app: a stream started while the battery is low gets the lower JPEG quality ceiling. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BatteryCeilingTest {

    @Test
    fun lowBatteryLowersTheJpegQualityCeiling() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
            ShadowMediaCodec.CodecConfig(1920 * 1080 * 3 / 2, 65536, StandInH264Encoder()::process))
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication() as MainApplication
        Robolectric.buildActivity(MainActivity::class.java).setup()
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 12).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_BATTERY_LOW, true))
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
            TestPatternCamera.close()
        }
    }
}
