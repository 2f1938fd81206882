package com.zenrevan.lenscast.ui

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.EncryptedGalleryTest
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.DetectionModelStore

/**
 * From the app's start, a photo the running app took opens from the gallery in the media viewer
 * ("viewer/{mediaId}"), which shows it as an image (read back decrypted); Back returns to the gallery.
 */
@RunWith(RobolectricTestRunner::class)
class ViewerScreenTest {

    @Test
    fun opensAPhotoFromTheGalleryAndGoesBack() {
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider::class.java, MediaStore.AUTHORITY)
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val photo = app.mediaSaveOwner().takePhoto()
        val name = (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory }.first { it.id == photo.uri }.fileName
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("navigate_to", "gallery"))
        ShadowLooper.idleMainLooper()
        val window = activity.window.decorView

        click(await(window, name))
        assertNotNull(await { image(window, name) })
        click(await(window, "Back"))
        assertNotNull(await(window, "Choose items"))
        assertNull(image(window, name))

        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The clickable node showing label, once the screen shows it. */
    private fun await(window: View, label: String): SemanticsNode = await { find(window, label, clickable = true) }!!

    private fun await(node: () -> SemanticsNode?): SemanticsNode? {
        repeat(40) {
            node()?.let { return it }
            Thread.sleep(25)
        }
        return node()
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
