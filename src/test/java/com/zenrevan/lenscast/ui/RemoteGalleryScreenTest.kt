package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MediaKind

/**
 * From the app's start, a companion device's gallery: the device (the app's own web server on
 * 127.0.0.1, behind its API token) is opened from the devices roster's route "camera?device=ID",
 * whose gallery button opens "gallery?device=ID"; it lists the device's capture, and its delete
 * removes the capture on the device.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteGalleryScreenTest {

    @Test
    fun listsTheDeviceCaptureAndDeletesItThere() {
        RemoteDevice().use { device ->
            val file = File.createTempFile("capture", ".jpg").apply { writeText("photo") }
            @Suppress("UNCHECKED_CAST")
            (device.app.cameraRepository().history as MutableStateFlow<Any?>).value =
                listOf(CaptureHistory("r1", MediaKind.PHOTO, "porch-r1.jpg", file.path, 1000L, 5L, 0L, null, false))

            device.open("camera?device=cam1")
            click(device.await("Gallery"))
            device.await("porch-r1.jpg", clickable = false)
            click(device.await("Delete"))
            assertTrue(device.until { !file.exists() })
            assertTrue(device.until { find(device.window, "porch-r1.jpg") == null })
        }
    }
}
