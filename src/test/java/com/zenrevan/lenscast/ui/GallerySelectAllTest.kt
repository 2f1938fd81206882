package com.zenrevan.lenscast.ui

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.EncryptedGalleryTest
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.DetectionModelStore

/**
 * From the app's start, the "gallery" route's selection bar selects every shown capture with Select
 * all and empties the selection with Clear selection (the first commit's GalleryActions).
 */
@RunWith(RobolectricTestRunner::class)
class GallerySelectAllTest {

    @Test
    fun selectAllChoosesEveryCaptureAndClearEmptiesTheSelection() {
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider::class.java, MediaStore.AUTHORITY)
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        app.mediaSaveOwner().takePhoto()
        app.mediaSaveOwner().takePhoto()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("navigate_to", "gallery"))
        ShadowLooper.idleMainLooper()
        val window = activity.window.decorView

        click(await(window, "Choose items"))
        click(await(window, "Select all"))
        // Both captures are chosen: the bar counts them.
        await(window, "2 selected", clickable = false)

        click(await(window, "Clear selection"))
        await(window, "0 selected", clickable = false)

        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The node showing label, once the gallery's load (off the main thread) has shown it. */
    private fun await(window: View, label: String, clickable: Boolean = true): SemanticsNode {
        repeat(40) {
            find(window, label, clickable)?.let { return it }
            Thread.sleep(25)
        }
        return find(window, label, clickable)!!
    }
}
