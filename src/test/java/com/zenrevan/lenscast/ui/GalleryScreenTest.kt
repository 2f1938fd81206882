/*
 * Exercises the gallery with photos taken by the running app. Each test takes a photo through
 * mediaSaveOwner, reads its file name from the camera repository's history, opens "gallery" and
 * works through labels on screen. The first test checks that a confirmed delete only hides the
 * item while the undo snackbar is up, and that the history loses it once the activity is
 * destroyed. The second checks the storage card, its free-space button and the search field's
 * filtering and empty state. Both release the camera provider at the end.
 */
package com.zenrevan.lenscast.ui

import android.os.storage.StorageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.await
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import unnamed.CaptureShareUtils

/**
 * From the app's start, the "gallery" route lists a photo the running app took; choosing it and
 * deleting it (after the confirmation) hides it with an undo snackbar, and leaving the gallery
 * deletes it from the app's capture history for good.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryScreenTest {

    @Test
    fun listsAPhotoAndDeletesIt() {
        val controller = ScreenProbe.startApp()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val photo = app.mediaSaveOwner().takePhoto()
        // A lambda, so every call reads the history's current value. The list is typed loosely, so
        // each entry is cast to CaptureHistory.
        val history = { (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory } }
        // The file name is the label the gallery shows for this photo.
        val name = history().first { it.id == photo.uri }.fileName
        ScreenProbe.open(controller, "gallery")
        val window = activity.window.decorView

        // Enters selection mode, where clicking an item selects it and the Delete action appears.
        click(await(window, "Choose items"))
        click(await(window, name))
        click(await(window, "Delete"))
        // The dialog's confirm button shares the "Delete" label, so it is looked up in the dialog
        // window.
        click(find(ScreenProbe.dialogWindow(), "Delete", clickable = true)!!)
        assertNotNull(await(window, "1 item moved to trash", clickable = false))
        // The item is gone from the list while the snackbar still offers undo.
        assertNull(find(window, name))

        controller.pause().stop().destroy()
        // Checked after destroy, because leaving the gallery is what commits the deletion to the
        // history.
        assertFalse(history().any { it.id == photo.uri })
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * The search field narrows the shown captures by name; with none left, the filter's empty state shows.
     * Above them, the storage card (storageUsageCard) shows the captures' bytes of the
     * total, and its free-space button opens Android's storage manager.
     */
    @Test
    fun searchNarrowsTheShownCaptures() {
        val controller = ScreenProbe.startApp()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val photo = app.mediaSaveOwner().takePhoto()
        val name = (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory }.first { it.id == photo.uri }.fileName
        ScreenProbe.open(controller, "gallery")
        val window = activity.window.decorView
        await(window, name)
        // appState supplies the used and total byte counts that the storage card reports.
        val storage = app.appState
        // The expected text is built with the same formatter, so size rounding can't make it
        // differ from the card.
        assertNotNull(await(window, CaptureShareUtils.formatFileSize(storage.usedBytes) + " of " +
            CaptureShareUtils.formatFileSize(storage.totalBytes) + " used", clickable = false))
        click(await(window, "Free up space"))
        // Robolectric records the started intent instead of launching it; its action must be the
        // platform's manage-storage action.
        assertEquals(StorageManager.ACTION_MANAGE_STORAGE, Shadows.shadowOf(app).nextStartedActivity.action)

        // The placeholder names the field while it is empty.
        val search = find(window, "Search captures")!!.config[SemanticsActions.SetText].action!!
        // A query that matches no capture brings up the filter's empty state.
        search.invoke(AnnotatedString("no-such-capture"))
        assertNotNull(await(window, "Nothing here", clickable = false))
        assertNull(find(window, name))
        // Typing the exact name brings the photo back, so the filter narrows the list rather than
        // dropping items.
        search.invoke(AnnotatedString(name))
        assertNotNull(await(window, name))

        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
