/*
 * Drives the app's detection event log screen end to end. Two events are added straight to the
 * application's event store, the "detection-events" route is opened through ScreenProbe, and the
 * test checks what the rendered window shows after a kind filter and after a confirmed Clear. The
 * store is checked directly at the end, so the test shows that Clear empties the log and does not
 * just hide the rows.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider

/**
 * From the app's start, the "detection-events" route lists the app's detection event log: the
 * events the detectors recorded, narrowed by the kind chips, and Clear (after its confirmation)
 * empties the log itself.
 */
@RunWith(RobolectricTestRunner::class)
class DetectionEventsScreenTest {

    @Test
    fun listsFiltersAndClearsTheDetectionEventLog() {
        AndroidKeyStoreProvider.install()
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val store = (activity.application as MainApplication).getDetectionEventStore()
        // The two events differ only in id, kind ("motion" or "sound"), time and zone list, so
        // each zone label identifies exactly one event on screen.
        store.add(DetectionEvent("e1", "motion", "camera", 1_000L, null, listOf(), listOf("Front door"), listOf(), null, null))
        store.add(DetectionEvent("e2", "sound", "camera", 2_000L, null, listOf(), listOf("Back yard"), listOf(), null, null))
        // Runs the main looper so the store's additions are dispatched before the route opens.
        ShadowLooper.idleMainLooper()
        ScreenProbe.open(controller, "detection-events")
        val window = activity.window.decorView
        assertNotNull(find(window, "Zones: Front door"))
        assertNotNull(find(window, "Zones: Back yard"))

        // After the Sound chip is chosen, only e2 (kind "sound") should stay listed, which the
        // next two assertions check by zone label.
        click(find(window, "Sound", clickable = true)!!)
        assertNull(find(window, "Zones: Front door"))
        assertNotNull(find(window, "Zones: Back yard"))

        click(find(window, "Clear")!!)
        // The confirmation button has the same "Clear" label as the top bar's action, so it is
        // looked up in the dialog's own window and must be clickable.
        click(find(ScreenProbe.dialogWindow(), "Clear", clickable = true)!!)
        assertEquals(0, store.events.size)
        assertNotNull(find(window, "No events yet"))
        controller.pause().stop().destroy()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
