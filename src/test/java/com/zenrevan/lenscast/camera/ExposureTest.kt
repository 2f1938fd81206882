/*
 * Starts the app with a video encoder and streaming, then reads one pixel of a fixed scene. It
 * runs a camera_ev automation action with index 6 through the app's PlaybackController. It then
 * polls until the current test camera reports exposureIndex 6, because the camera restarts to
 * apply it. The same scene's pixel is read again and must be brighter. Streaming is stopped and
 * the camera released at the end.
 */
package com.zenrevan.lenscast.camera

import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.TestPatternCamera
import unnamed.PlaybackController

/**
 * In the running app, an automation exposure action (camera_ev) stores the compensation; the camera
 * restarts for the changed setting and the streaming camera delivers brighter frames.
 */
@RunWith(RobolectricTestRunner::class)
class ExposureTest {
    @Test
    fun exposureActionBrightensTheStreamingCamera() {
        // Registered before streaming starts, since the stream needs an H.264 encoder.
        CameraApp.addVideoEncoder()
        val app = CameraApp.start()
        runBlocking { app.streamingSession().startStreaming() }
        TestPatternCamera.current().setScene(0xFF404040.toInt())
        // and 0xFF turns the first byte into 0..255 instead of a signed -128..127, so the later
        // comparison is numeric.
        val before = TestPatternCamera.current().nextFrame()[0] and 0xFF

        val actions = app.playbackControllerLazy.value as PlaybackController
        assertTrue(runBlocking { actions.execute(listOf(AutomationActionSpec("camera_ev", mapOf("index" to "6")))) })
        val deadline = System.currentTimeMillis() + 10_000L
        // current() can be null while the camera restarts; ?. keeps the loop polling instead of
        // throwing.
        while (TestPatternCamera.current()?.exposureIndex != 6 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(6, TestPatternCamera.current().exposureIndex)
        // Set again on the restarted camera, so only the exposure differs between the two reads.
        TestPatternCamera.current().setScene(0xFF404040.toInt())
        assertTrue((TestPatternCamera.current().nextFrame()[0] and 0xFF) > before)

        runBlocking { app.streamingSession().stopStreaming() }
        app.cameraProvider().releaseResources()
    }
}
