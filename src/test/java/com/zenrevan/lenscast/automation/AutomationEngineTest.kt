package com.zenrevan.lenscast.automation

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import unnamed.BatteryMonitor
import unnamed.CameraConditions
import unnamed.CameraUiState2
import unnamed.DispatchHolder
import unnamed.FlowState
import unnamed.LensWebHandler
import unnamed.LightSensor
import unnamed.MediaKeyProvider
import unnamed.MediaSaveOwner
import unnamed.PlaybackController
import unnamed.RecordingConditions
import unnamed.SettingsStore
import unnamed.StreamConditions
import unnamed.StreamSession
import unnamed.ThermalConditions
import unnamed.ThermalStatus
import unnamed.WifiConditions

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutomationEngineTest {

    @Test
    fun timeOfDayRuleRunsItsActionsAndRecordsWhenItFired() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = SettingsStore(context)
        val app = object : AppContextHolder {
            val uiState by lazy { CameraUiState2(this) }
            override fun settingsStore() = store
            override fun mediaSaveOwner() = MediaSaveOwner(context, MediaKeyProvider())
            override fun cameraUiState() = uiState
        }
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        store.dataStore.edit {
            it[CameraUiState2.RULES_KEY] = """[{"id":"r1","name":"Torch on","triggerType":"time_of_day",
                "minuteOfDay":$minute,"daysMask":127,"actions":[{"type":"torch","params":{"enabled":"true"}}]}]"""
        }
        waitFor { app.cameraUiState().rules().isNotEmpty() }

        fun state(value: Any?) = object : FlowState { override val flow: StateFlow<*> = MutableStateFlow(value) }
        val conditions = LensWebHandler(
            BatteryMonitor(context),
            object : WifiConditions { override val reserved = state(true) },
            object : ThermalConditions { override val level = state(ThermalStatus.NORMAL) },
            object : StreamConditions {
                override val rtcActive = state(false)
                override val sessionCount: StateFlow<*> = MutableStateFlow(0)
            },
            object : CameraConditions { override val streamState: StateFlow<*> = MutableStateFlow(null) },
            object : RecordingConditions { override val active = state(false) },
            app.cameraUiState(),
            LightSensor(context)
        )
        val session = StreamSession(app.cameraUiState(), PlaybackController(app), DispatchHolder(app, 10), conditions)

        session.runDue(null, now)

        val stored = store.dataStore.data.first()
        assertEquals(true, stored[booleanPreferencesKey("torch_enabled")])
        waitFor { app.cameraUiState().rules()[0].lastFiredAt != null }
        assertEquals(now, app.cameraUiState().rules()[0].lastFiredAt)
    }

    /** The settings snapshot follows the DataStore asynchronously. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000L
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }
}
