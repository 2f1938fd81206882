/*
 * Checks the remote events screen from start to finish. A detection event is stored in the device
 * app's event store, and the device console's Detection button is clicked. The screen must show
 * the event's zone, and then the test compares the event ids held by the devices connection for
 * "cam1".
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start, opened from the device console's button, a companion device's detection events ("detection-events?device=ID"; the
 * device is the app's own web server on 127.0.0.1, behind its API token): the event the device
 * recorded is read from the device and listed.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteEventsScreenTest {

    @Test
    fun listsTheEventsTheDeviceRecorded() {
        // use closes the device when the block ends, including when an assertion inside it fails.
        RemoteDevice().use { device ->
            device.app.getDetectionEventStore()
                .add(DetectionEvent("e1", "motion", "camera", 1_000L, null, listOf(), listOf("Driveway"), listOf(), null, null))
            // The device console's (the devices roster's "camera?device=ID") button opens "detection-events?device=ID".
            device.open("camera?device=cam1")
            click(device.await("Detection"))
            // The zone text is awaited before the connection's list is read, so the screen's load
            // has run by the time the ids are compared.
            device.await("Zones: Driveway", clickable = false)
            // Read through the device's connection, not this app's own log.
            assertEquals(listOf("e1"), DevicesViewModelFactory.partsOf(device.app).second.acquire("cam1").events.value.map { it.id })
        }
    }
}
