/*
 * Builds GalleryViewModel through ViewModelProvider, using the app's ContainerViewModelFactory
 * with the activity as owner. It takes one photo and follows visibleItems while the photo is
 * marked for deletion and then undone. A coroutine on the immediate main dispatcher collects
 * visibleItems throughout, so the flow has a subscriber while its value is read. awaitTrue idles
 * the main looper until each expected visibility holds. After the watcher is cancelled, the photo
 * is checked to be still encrypted and readable through the model's repository.
 */
package com.zenrevan.lenscast.camera

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.gallery.GalleryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestPatternCamera
import unnamed.AppContainer
import unnamed.ContainerViewModelFactory
import unnamed.EncryptedMediaIo

/**
 * The gallery view model, made by the app's factory, lists a photo taken in the running app, hides
 * it when deleted, and shows it again on undo, still encrypted at rest and reading back as the JPEG.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryViewModelUndoTest {
    @Test
    fun deleteHidesAndUndoBringsBack() {
        val app = CameraApp.prepare()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val photo = app.mediaSaveOwner().takePhoto()
        val model = ViewModelProvider(activity, ContainerViewModelFactory(app as AppContainer, true))[GalleryViewModel::class.java]
        // True when some visible item's id equals the photo's uri.
        val shown = { (model.visibleItems.value as List<*>).any { (it as CaptureHistory).id == photo.uri } }
        val watcher = CoroutineScope(Dispatchers.Main.immediate).launch { model.visibleItems.collect {} }

        awaitTrue(shown)
        model.addPendingPaths(setOf(photo.uri))
        // The item must drop out of the list once its uri is pending.
        awaitTrue { !shown() }
        model.undoDelete()
        awaitTrue(shown)
        watcher.cancel()
        assertTrue(EncryptedMediaIo(app.contentResolver, app.mediaKeyProvider(), 0).hasEncryptedHeader(photo.uri))
        // !! fails the test if the photo cannot be opened after undo.
        model.repository.openMedia(photo.uri)!!.stream.use {
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), it.readAllBytes())
        }
        app.cameraProvider().releaseResources()
    }

    private fun awaitTrue(check: () -> Boolean) {
        // 500 rounds with 10 ms sleeps, about 5 s plus looper time, before the final assertion
        // decides.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        assertTrue(check())
    }
}
