/*
 * Checks that sharing a selected gallery photo starts the system chooser with a send intent for
 * that photo. The photo is taken through the running app, and its history entry gives both the
 * label to select and the file path to compare. The intents are read from Robolectric's record of
 * started activities rather than by launching anything.
 */
package com.zenrevan.lenscast.ui

import android.content.Intent
import android.net.Uri
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.await
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the app's start, the "gallery" route's selection bar shares a photo the running app took: the
 * share sheet gets a send intent with the photo's content URI.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryShareTest {

    @Test
    fun sharesAPhotoByItsContentUri() {
        val controller = ScreenProbe.startApp()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val photo = app.mediaSaveOwner().takePhoto()
        val capture = (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory }.first { it.id == photo.uri }
        ScreenProbe.open(controller, "gallery")
        val window = activity.window.decorView

        click(await(window, "Choose items"))
        click(await(window, capture.fileName))
        click(await(window, "Share"))
        // The chooser wraps the actual send intent, which is carried in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The history's filePath for this capture is a content URI string, and the stream extra
        // must match it exactly.
        assertEquals(capture.filePath, uri.toString())

        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
