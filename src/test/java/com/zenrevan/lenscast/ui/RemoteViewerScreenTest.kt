package com.zenrevan.lenscast.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start, a companion device's media viewer ("viewer/{mediaId}?device=ID"; the device
 * is the app's own web server on 127.0.0.1, behind its API token): a photo the device took, opened
 * from the device's gallery row, shows as its image, read from the device.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteViewerScreenTest {

    @Test
    fun showsTheDevicePhotoFromItsGallery() {
        RemoteDevice().use { device ->
            val photo = device.app.mediaSaveOwner().takePhoto()
            val name = (device.app.cameraRepository().history.value as List<*>).map { it as CaptureHistory }.first { it.id == photo.uri }.fileName
            device.open("gallery?device=cam1")
            click(device.await(name))
            device.await("Porch camera", clickable = false)
            assertTrue(device.until { image(device.window, name) != null })
        }
    }

    /** The image described as label, after letting frames run. */
    private fun image(window: View, label: String): SemanticsNode? {
        find(window, label)
        fun root(view: View): RootForTest? =
            view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun search(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                it.config.getOrNull(SemanticsProperties.Role) == Role.Image &&
                    label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            } ?: node.children.firstNotNullOfOrNull { search(it) }
        return search(root(window)!!.semanticsOwner.rootSemanticsNode)
    }
}
