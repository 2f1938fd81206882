/*
 * Opens a remote device's gallery holding two photos and taps the first. The pager must show "1 /
 * 2" and the first name, with no Previous item control on the first page. Next item must then move
 * it to "2 / 2" and the second name.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start, a companion device's media viewer ("viewer/{mediaId}?device=ID"; the device
 * is the app's own web server on 127.0.0.1, behind its API token): opened from the device's gallery
 * row, the pager over the device's captures shows the tapped one (its name on top, its
 * place in the bar) and steps to the next.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteViewerScreenTest {

    @Test
    fun pagesThroughTheDeviceCapturesFromItsGallery() {
        RemoteDevice().use { device ->
            device.photos("r1" to "porch-r1.jpg", "r2" to "porch-r2.jpg")
            device.open("gallery?device=cam1")
            click(device.await("porch-r1.jpg"))
            device.await("1 / 2")
            device.await("porch-r1.jpg", clickable = false)
            // find returns null rather than failing after its frames have run, so assertNull
            // proves the control is absent on the first page.
            assertNull(find(device.window, "Previous item"))
            click(device.await("Next item"))
            device.await("2 / 2")
            device.await("porch-r2.jpg", clickable = false)
        }
    }
}
