/*
 * Checks the remote capture screen against the app acting as its own companion device. Each test
 * reaches the screen through the console's Quick capture button, then waits for the effect in the
 * device's own state: the capture history count, the interval worker's unique work, or the
 * recording flag. The interval test gives the app a fresh WorkManager and clears it afterwards.
 * The recording test first registers an AVC encoder with Robolectric's MediaCodec shadow so the
 * device can encode video.
 */
package com.zenrevan.lenscast.ui

import android.media.MediaFormat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zenrevan.lenscast.capture.IntervalCaptureWorker
import com.zenrevan.lenscast.ui.ScreenProbe.click
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import standin.StandInH264Encoder

/**
 * From the app's start, opened from the device console's button, a companion device's capture ("capture?device=ID"; the device is the app's
 * own web server on 127.0.0.1, behind its API token): Take photo has the device take a photo, which
 * lands in the device's capture history; the interval capture and the recording run on the device
 * until stopped from there, as the console's capture controller polls them.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteCaptureScreenTest {

    @Test
    fun takePhotoTakesOneOnTheDevice() {
        RemoteDevice().use { device ->
            val history = { (device.app.cameraRepository().history.value as List<*>).size }
            val before = history()
            openCapture(device)
            click(device.await("Take photo"))
            assertTrue(device.until { history() == before + 1 })
        }
    }

    @Test
    fun intervalCaptureRunsOnTheDeviceUntilStopped() {
        // WorkManager is one per process: this app gets its own for this test, and the process's is put back after.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        try {
            RemoteDevice().use { device ->
                val history = { (device.app.cameraRepository().history.value as List<*>).size }
                val running = {
                    WorkManager.getInstance(device.app).getWorkInfosForUniqueWork(IntervalCaptureWorker.WORK_NAME).get().any { !it.state.isFinished }
                }
                val before = history()
                openCapture(device)
                click(device.await("Start interval"))
                // The device takes its photos; the screen offers the stop once the device reports the series running.
                assertTrue(device.until { history() > before })
                click(device.await("Stop interval"))
                assertTrue(device.until { !running() })
                // Start interval shows again once the screen's polling sees the series stopped.
                device.await("Start interval")
            }
        } finally {
            // Runs even if the test fails, so later tests don't inherit this test's WorkManager.
            WorkManagerImpl.setDelegate(null)
        }
    }

    @Test
    fun recordingRunsOnTheDeviceUntilStopped() {
        // The input buffer size is one YUV 4:2:0 frame at 640×480: 640 × 480 × 3 / 2 = 460 800
        // bytes. The output buffer is 65 536 bytes.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 65536, StandInH264Encoder()::process))
        RemoteDevice().use { device ->
            val recording = { device.app.clockHolder.recordingActive.state.value }
            openCapture(device)
            click(device.await("Start now"))
            assertTrue(device.until(recording))
            click(device.await("Stop recording"))
            assertTrue(device.until { !recording() })
        }
    }

    /** The device console's (the devices roster's "camera?device=ID") button opens "capture?device=ID". */
    private fun openCapture(device: RemoteDevice) {
        device.open("camera?device=cam1")
        click(device.await("Quick capture"))
    }
}
