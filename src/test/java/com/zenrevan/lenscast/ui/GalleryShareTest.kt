package com.zenrevan.lenscast.ui

import android.content.Intent
import android.net.Uri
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.DetectionModelStore

/**
 * From the app's start, the "gallery" route's selection bar shares a photo the running app took: the
 * share sheet gets a send intent with the photo's content URI.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryShareTest {

    @Test
    fun sharesAPhotoByItsContentUri() {
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider::class.java, MediaStore.AUTHORITY)
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val photo = app.mediaSaveOwner().takePhoto()
        val capture = (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory }.first { it.id == photo.uri }
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("navigate_to", "gallery"))
        ShadowLooper.idleMainLooper()
        val window = activity.window.decorView

        click(await(window, "Choose items"))
        click(await(window, capture.fileName))
        click(await(window, "Share"))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals(capture.filePath, uri.toString())

        controller.pause().stop().destroy()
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
