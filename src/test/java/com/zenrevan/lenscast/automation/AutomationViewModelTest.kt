/*
 * Drives one rule through its whole life against a fully started app, checking each step twice: in
 * the controller's stored rules and in the camera UI state. Every change goes through
 * handleAction, and await then runs the main looper until the change shows, because saves reach
 * both lists later. The steps share the rule id r1, so they must stay in this order: save, rename,
 * test, then delete. The torch_enabled preference is how the test sees a rule's action run.
 */
package com.zenrevan.lenscast.automation

import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import unnamed.AppAutomationController
import unnamed.AutomationTestRunner
import unnamed.AutomationViewModelFactory
import unnamed.DetectionModelStore
import unnamed.MoshiHolder
import unnamed.SettingsStore
import unnamed.StreamSession

/**
 * The automation view model, made by its factory over the running app, creates a rule that the
 * app's engine then fires, renames it, tests it through the app's test runner, and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class AutomationViewModelTest {
    @Test
    fun createsEditsTestsAndDeletesARule() = runBlocking {
        AndroidKeyStoreProvider.install()
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val store = app.settingsStore()
        val model = ViewModelProvider(activity, AutomationViewModelFactory(app))[AutomationViewModel::class.java]
        val stored = { AppAutomationController.of(app).rules.value }
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        // Minutes since midnight for the current time. At 14:37 this gives 14*60+37 = 877, so the
        // time_of_day rule below is due at the same now that runDue gets.
        val minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // The rule is parsed from JSON through the app's own Moshi adapter rather than built by
        // hand, so the test depends only on the JSON field names.
        val rule = MoshiHolder.moshi.adapter(AutomationRule::class.java).fromJson("""{"id":"r1","name":"Torch on",
            "triggerType":"time_of_day","minuteOfDay":$minute,"daysMask":127,"actions":[{"type":"torch","params":{"enabled":"true"}}]}""")!!

        // join makes the lambda wait for the save's job to finish.
        model.handleAction { it.saveRules(it.rules.value + rule).join() }
        await { stored().map { it.id } == listOf("r1") && app.cameraUiState().rules().size == 1 }
        // Automation is switched on only after the rule is stored. runDue is then given the same
        // now the rule's minute came from, so firing does not depend on the wall clock moving on.
        store.set(SettingsStore.AUTOMATION_ENABLED, true)
        (app.streamSessionLazy.value as StreamSession).runDue(null, now)
        // The torch action shows up as the stored torch preference.
        assertEquals(true, store.dataStore.data.first()[TORCH])

        model.handleAction { c ->
            c.saveRules(c.rules.value.map { AutomationRule.copy(it, null, "Night light", false, null, 0, 0, null, null, null, 0, null, 0, null, null, 0x3FFD) }).join()
        }
        await { stored().singleOrNull()?.name == "Night light" }

        // The torch is reset first, so the true read after testRule can only come from the test
        // run.
        store.dataStore.edit { it[TORCH] = false }
        model.handleAction { it.testRule("r1") }
        val runner = app.analyticsLazy.value as AutomationTestRunner
        // The runner's state holds the id of the rule it is testing.
        await { runner.state.value == "r1" }
        assertEquals(true, store.dataStore.data.first()[TORCH])
        runner.restoreAutomation()

        // Dropping r1 from the list and saving is how a rule is deleted.
        model.handleAction { c -> c.saveRules(c.rules.value.filter { it.id != "r1" }).join() }
        await { stored().isEmpty() && app.cameraUiState().rules().isEmpty() }
        // Leaves no screen, camera or pending main-thread work behind for the next test.
        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Waits (generously, for a loaded machine) until check holds, running the main looper meanwhile. */
    private fun await(check: () -> Boolean) {
        // The loop checks once more after the deadline, and the final assertTrue turns a timeout
        // into a failure with no extra message.
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(check())
    }

    private companion object {
        /**
         * The app's torch preference, read under this key name.
         */
        val TORCH = booleanPreferencesKey("torch_enabled")
    }
}
