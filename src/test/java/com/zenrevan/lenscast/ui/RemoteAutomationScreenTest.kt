/*
 * Checks the remote automation screen against the app acting as its own companion device. A
 * disabled rule is saved straight into the device's rule store, the screen is reached through the
 * console's Automation button, and clicking the rule's row should turn the stored rule on. The
 * device is closed at the end of the use block even when an assertion fails.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import com.zenrevan.lenscast.automation.schedule.ConditionMode
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy
import com.zenrevan.lenscast.ui.ScreenProbe.click
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start, opened from the device console's button, a companion device's automation ("automation?device=ID"; the device is the
 * app's own web server on 127.0.0.1, behind its API token): the device's rule is listed, and its
 * switch enables the rule in the device's store.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteAutomationScreenTest {

    @Test
    fun listsTheDeviceRulesAndEnablesOneThere() {
        RemoteDevice().use { device ->
            val rules = device.app.cameraUiState()
            runBlocking {
                // A single rule, "Night watch", saved with its enabled flag false. The rest of its
                // fields are defaults or empty.
                rules.saveRules(listOf(AutomationRule("r1", "Night watch", false, AutomationTriggerKind.getDefault(), 0, 0x7F,
                    emptyMap<String, String>(), emptyList<Any>(), ConditionMode.getDefault(), 0, MissedRunPolicy.getDefault(), 0,
                    emptyList<Any>(), null)))
            }
            // The device console's (the devices roster's "camera?device=ID") button opens "automation?device=ID".
            device.open("camera?device=cam1")
            click(device.await("Automation"))
            click(device.await("Night watch"))
            // single() also fails if the screen's write added a rule instead of updating the
            // existing one.
            assertTrue(device.until { rules.rules().single().enabled })
        }
    }
}
