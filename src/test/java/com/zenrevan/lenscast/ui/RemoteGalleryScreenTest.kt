/*
 * Exercises a remote device's gallery. One photo is placed on the device, and the gallery is
 * opened through the device console's Gallery button. The test then checks the row, the thumbnail
 * the device serves, and a delete. The delete is proved twice: the file must leave the device's
 * storage, and the row must leave the window. Both are polled with until.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start, a companion device's gallery: the device (the app's own web server on
 * 127.0.0.1, behind its API token) is opened from the devices roster's route "camera?device=ID",
 * whose gallery button opens "gallery?device=ID"; it lists the device's capture with the thumbnail
 * the device serves (CapturePreviewViewModel.renderThumbnail), and its delete removes the capture on
 * the device.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteGalleryScreenTest {

    @Test
    fun listsTheDeviceCaptureAndDeletesItThere() {
        RemoteDevice().use { device ->
            val file = device.photos("r1" to "porch-r1.jpg").single()

            device.open("camera?device=cam1")
            click(device.await("Gallery"))
            device.await("porch-r1.jpg", clickable = false)
            assertTrue(device.until { device.image("porch-r1.jpg") != null })
            click(device.await("Delete"))
            assertTrue(device.until { !file.exists() })
            assertTrue(device.until { find(device.window, "porch-r1.jpg") == null })
        }
    }
}
