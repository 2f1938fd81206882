package com.zenrevan.lenscast.ui

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.EncryptedGalleryTest
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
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
 * From the app's start, the "gallery" route lists a photo the running app took; choosing it and
 * deleting it (after the confirmation) hides it with an undo snackbar, and leaving the gallery
 * deletes it from the app's capture history for good.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryScreenTest {

    @Test
    fun listsAPhotoAndDeletesIt() {
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider::class.java, MediaStore.AUTHORITY)
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val photo = app.mediaSaveOwner().takePhoto()
        val history = { (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory } }
        val name = history().first { it.id == photo.uri }.fileName
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("navigate_to", "gallery"))
        ShadowLooper.idleMainLooper()
        val window = activity.window.decorView

        click(await(window, "Choose items"))
        click(await(window, name))
        click(await(window, "Delete"))
        click(find(ScreenProbe.dialogWindow(), "Delete", clickable = true)!!)
        assertNotNull(await(window, "1 item moved to trash", clickable = false))
        assertNull(find(window, name))

        controller.pause().stop().destroy()
        assertFalse(history().any { it.id == photo.uri })
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The (clickable) node showing label, once the gallery's load (off the main thread) has shown it. */
    private fun await(window: View, label: String, clickable: Boolean = true): SemanticsNode {
        repeat(40) {
            find(window, label, clickable)?.let { return it }
            Thread.sleep(25)
        }
        return find(window, label, clickable)!!
    }
}
