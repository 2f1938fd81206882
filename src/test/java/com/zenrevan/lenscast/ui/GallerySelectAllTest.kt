/*
 * Checks that the gallery's selection bar can select every shown capture and then clear the
 * selection. Two photos are taken through the running app so the bar's count has a value to reach.
 * The count labels are awaited rather than asserted, because await throws if a label never shows.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.ui.ScreenProbe.await
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * From the app's start, the "gallery" route's selection bar selects every shown capture with Select
 * all and empties the selection with Clear selection (GalleryActions).
 */
@RunWith(RobolectricTestRunner::class)
class GallerySelectAllTest {

    @Test
    fun selectAllChoosesEveryCaptureAndClearEmptiesTheSelection() {
        val controller = ScreenProbe.startApp()
        val activity = controller.get()
        val app = activity.application as MainApplication
        // Two photos make the expected count 2, so Select all must pick both, not just one.
        app.mediaSaveOwner().takePhoto()
        app.mediaSaveOwner().takePhoto()
        ScreenProbe.open(controller, "gallery")
        val window = activity.window.decorView

        click(await(window, "Choose items"))
        click(await(window, "Select all"))
        // Both captures are chosen: the bar counts them.
        await(window, "2 selected", clickable = false)

        click(await(window, "Clear selection"))
        // The bar stays visible with a zero count after clearing, so selection mode stays on.
        await(window, "0 selected", clickable = false)

        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
