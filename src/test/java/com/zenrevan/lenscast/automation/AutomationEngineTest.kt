/*
 * Runs automation against the real MainApplication. Rules are written as JSON into the app's
 * DataStore, the app's UI-state snapshot picks them up, and the engine fires actions whose effect
 * is read back from the same DataStore. Settings propagate asynchronously, so each step polls with
 * waitFor. Both tests also show that nothing fires until AUTOMATION_ENABLED is set.
 */
package com.zenrevan.lenscast.automation

import android.content.Intent
import android.os.BatteryManager
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.zenrevan.lenscast.MainApplication
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CameraUiState2
import unnamed.SettingsStore
import unnamed.StreamSession

/** Automation rules stored in the running app's settings fire through the engine MainApplication starts. */
@RunWith(RobolectricTestRunner::class)
class AutomationEngineTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * This is the app's own store, so writes here reach the engine.
     */
    private val store = app.settingsStore()

    @Test
    fun batteryDroppingBelowTheThresholdTurnsTheTorchOn() = runBlocking {
        // The rule fires when the level is below 20; params travel as strings on the wire.
        saveRules("""[{"id":"low","name":"Low battery light","triggerType":"battery_level",
            "triggerParams":{"level":"20","when_below":"true"},"actions":[{"type":"torch","params":{"enabled":"true"}}]}]""")
        engage()
        // A first reading of 50, above the threshold, comes before the drop.
        battery(50)
        assertTrue(waitFor { app.batteryMonitor().level.state.value == 50 })
        // No torch key has been written yet, so the reading of 50 did not fire the rule.
        assertEquals(null, store.dataStore.data.first()[TORCH])

        battery(15)

        // waitFor takes a plain lambda, so the suspending read is wrapped in runBlocking.
        assertTrue(waitFor { runBlocking { store.dataStore.data.first()[TORCH] } == true })
        // The engine records the firing time back into the rule.
        assertTrue(waitFor { app.cameraUiState().rules()[0].lastFiredAt != null })
    }

    @Test
    fun timeOfDayRuleRunsItsActionsAndRecordsWhenItFired() = runBlocking {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        // The current minute of the day, for example 13:45 gives 13 × 60 + 45 = 825, makes the
        // rule due now; daysMask 127 sets all seven low bits.
        val minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        saveRules("""[{"id":"r1","name":"Torch on","triggerType":"time_of_day",
            "minuteOfDay":$minute,"daysMask":127,"actions":[{"type":"torch","params":{"enabled":"true"}}]}]""")

        val session = app.streamSessionLazy.value as StreamSession
        // Automation is off until engaged: the due rule does not fire.
        session.runDue(null, now)
        assertEquals(null, store.dataStore.data.first()[TORCH])

        engage()
        // The same now as before, so only the engaged flag differs between the two runs.
        session.runDue(null, now)

        assertEquals(true, store.dataStore.data.first()[TORCH])
        // lastFiredAt equals the now passed to runDue, not the wall-clock time.
        assertTrue(waitFor { app.cameraUiState().rules()[0].lastFiredAt == now })
    }

    private suspend fun saveRules(json: String) {
        // Writes the rules JSON straight into the DataStore under the app's rules key.
        store.dataStore.edit { it[CameraUiState2.RULES_KEY] = json }
        // The result is ignored, so a timeout shows up only in later assertions.
        waitFor { app.cameraUiState().rules().isNotEmpty() }
    }

    private suspend fun engage() {
        store.set(SettingsStore.AUTOMATION_ENABLED, true)
        // Waits until the snapshot reflects the flag, since engine decisions read the snapshot.
        waitFor { app.cameraUiState().automationEnabled() }
    }

    /** The system's sticky battery broadcast, as the app's BatteryMonitor receives it. */
    private fun battery(level: Int) {
        // Sticky, so a receiver registered later still gets the latest level; 15 over a scale of
        // 100 is 15 percent, and plugged 0 means on battery.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        // Runs the main looper so the broadcast is delivered before returning.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** The settings snapshot follows the DataStore asynchronously. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // Polls every 10 ms for up to 5 s; the final call decides the result, so a condition met
        // right at the deadline still counts.
        val deadline = System.currentTimeMillis() + 5000L
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return condition()
    }

    private companion object {
        val TORCH = booleanPreferencesKey("torch_enabled")
    }
}
