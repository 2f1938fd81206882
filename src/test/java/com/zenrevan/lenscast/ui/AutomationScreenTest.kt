/*
 * Three Robolectric tests drive the automation screen of a fully started MainActivity through
 * ScreenProbe. The first saves a time-of-day torch rule from the editor dialog and has the app's
 * stream session run it. The second discards an unsaved edit after Back. The third enables a
 * stored rule with its card switch. Each test installs the keystore provider, points the model URL
 * at loopback and releases the UI dispatcher before building the activity. Each ends by destroying
 * the activity, releasing the camera and idling the looper. Rules are stored off the main thread,
 * so results are polled against 30 s deadlines.
 */
package com.zenrevan.lenscast.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import com.zenrevan.lenscast.automation.schedule.ConditionMode
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.DetectionModelStore
import unnamed.SettingsStore
import unnamed.StreamSession

/**
 * From the app's start, the "automation" route's add button opens the rule editor
 * screen; a time-of-day rule saved there (its torch action, picked through the add-action button, in
 * the action card) is listed in its rule card (name, trigger, action), and the app's rule engine
 * fires it (the torch goes on).
 */
@RunWith(RobolectricTestRunner::class)
class AutomationScreenTest {

    @Test
    fun theEditorSavesARuleThatTheEngineFires() {
        AndroidKeyStoreProvider.install()
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        // One timestamp gives both the time typed into the editor and the moment passed to runDue.
        // A rule typed as 07:05 is therefore run at a 07:05 instant.
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        ScreenProbe.open(controller, "automation")
        val window = activity.window.decorView

        click(find(window, "New rule", clickable = true)!!)
        val dialog = ScreenProbe.dialogWindow()
        type(dialog, "Name", "Morning light")
        // Zero-padded 24-hour hours and minutes, e.g. 7 h 5 min gives 07:05. The same string is
        // checked on the rule card later.
        val time = "%02d:%02d".format(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        type(dialog, "Time", time)
        // The editor screen's add-action button opens the action picker.
        click(find(dialog, "Add action", clickable = true)!!)
        // The picker is a newer dialog window than the editor, so it is looked up afresh, while
        // dialog still names the editor.
        click(find(ScreenProbe.dialogWindow(), "Torch", clickable = true)!!)
        // The torch action stands in the action card, with its delete button.
        assertNotNull(find(dialog, "Delete", clickable = true))
        click(find(dialog, "Save", clickable = true)!!)
        // A lambda, so each check reads the current rule list rather than a snapshot.
        val rules = { app.cameraUiState().rules() }
        val deadline = System.currentTimeMillis() + 30_000
        // The loop alternates 10 ms looper runs and 25 ms sleeps for up to 30 s. If the save never
        // lands, the assertion below shows what was stored.
        while (rules().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertEquals(listOf("Morning light"), rules().map { it.name })
        // The rule's card: its name, trigger and action lines.
        assertNotNull(awaitNode(window, "Morning light"))
        // The trigger line joins the kind and the typed time, e.g. Time of day 07:05.
        assertNotNull(find(window, "Time of day $time"))
        assertNotNull(find(window, "Torch (Torch: true)"))

        runBlocking {
            // Automation is switched on before runDue. The torch flag is then read from the
            // DataStore under the torch_enabled key.
            app.settingsStore().set(SettingsStore.AUTOMATION_ENABLED, true)
            (app.streamSessionLazy.value as StreamSession).runDue(null, now)
            assertEquals(true, app.settingsStore().dataStore.data.first()[booleanPreferencesKey("torch_enabled")])
        }
        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Back on the rule editor with an unsaved edit asks first; Discard closes the editor and stores nothing. */
    @Test
    fun backWithUnsavedEditsAsksBeforeItDiscards() {
        AndroidKeyStoreProvider.install()
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        ScreenProbe.open(controller, "automation")

        click(find(activity.window.decorView, "New rule", clickable = true)!!)
        val dialog = ScreenProbe.dialogWindow()
        // The latest Robolectric dialog is kept, so the check afterwards is on the editor window
        // itself.
        val editor = ShadowDialog.getLatestDialog()
        type(dialog, "Name", "Evening light")
        click(find(dialog, "Back", clickable = true)!!)
        // The confirmation is a newer dialog window, opened by Back, so it is looked up fresh.
        click(find(ScreenProbe.dialogWindow(), "Discard", clickable = true)!!)
        // Twenty 50 ms looper runs give the dismissal a bounded time before the checks.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertFalse(editor.isShowing)
        assertEquals(emptyList<Any>(), app.cameraUiState().rules())
        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** A rule card's switch turns the stored rule on (DispatchingLambda2's mode 0 gives the rules with it enabled). */
    @Test
    fun theCardSwitchEnablesTheRule() {
        AndroidKeyStoreProvider.install()
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        runBlocking {
            // Stored before the screen opens and not yet enabled, so the only change the switch
            // can make is turning it on.
            app.cameraUiState().saveRules(listOf(AutomationRule("r1", "Night watch", false, AutomationTriggerKind.getDefault(), 0, 0x7F,
                emptyMap<String, String>(), emptyList<Any>(), ConditionMode.getDefault(), 0, MissedRunPolicy.getDefault(), 0, emptyList<Any>(), null)))
        }
        ScreenProbe.open(controller, "automation")
        val window = activity.window.decorView
        assertNotNull(awaitNode(window, "Night watch"))

        // Returns the first node met depth first that carries a toggleable state, or null when
        // none does.
        fun toggle(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull(::toggle)
        click(toggle(root(window)!!.semanticsOwner.rootSemanticsNode)!!)
        val deadline = System.currentTimeMillis() + 30_000
        // single() throws unless exactly one rule is stored, so a click that added or dropped a
        // rule fails here.
        while (!app.cameraUiState().rules().single().enabled && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertEquals(listOf("Night watch" to true), app.cameraUiState().rules().map { it.name to it.enabled })
        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Null when no view in the hierarchy is a Compose root.
     */
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** The node showing label, once the rules (read off the main thread) have shown it; null after 30 s. */
    private fun awaitNode(window: View, label: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Returns the node as soon as find sees it. After the deadline the null lets the
            // caller's assertNotNull report the miss.
            find(window, label)?.let { return it }
        }
        return null
    }

    /** Types text into the field with this label. */
    private fun type(window: View, label: String, text: String) {
        // Calls the field's SetText semantics action directly, with no key events. A missing field
        // or action fails with a null pointer.
        find(window, label, clickable = true)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
