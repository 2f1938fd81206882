package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.ui.ScreenProbe.click
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start, opened from the device console's button, a companion device's capture ("capture?device=ID"; the device is the app's
 * own web server on 127.0.0.1, behind its API token): Take photo has the device take a photo, which
 * lands in the device's capture history.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteCaptureScreenTest {

    @Test
    fun takePhotoTakesOneOnTheDevice() {
        RemoteDevice().use { device ->
            val history = { (device.app.cameraRepository().history.value as List<*>).size }
            val before = history()
            // The device console's (the devices roster's "camera?device=ID") button opens "capture?device=ID".
            device.open("camera?device=cam1")
            click(device.await("Quick capture"))
            click(device.await("Take photo"))
            assertTrue(device.until { history() == before + 1 })
        }
    }
}
