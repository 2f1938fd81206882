/*
 * Backs AutomationViewModel with this app's live state. Rules are re-read from CameraUiState2 on
 * every settings-store change, and the condition flows come straight from the stream session's
 * condition objects. Saving goes to the app's state and testing to the app's analytics object. The
 * companion keeps one controller per app, so every view model observes the same flows.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.AutomationViewModel
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * This device's automation as AutomationViewModel sees it: the rules stored in the app's settings
 * (CameraUiState2, which the rule engine StreamSession reads), the states the engine's conditions
 * read, and "Test now" through the app's AutomationTestRunner.
 */
class AppAutomationController(private val app: MainApplication) : AutomationController {
    private val state: CameraUiState2 = app.cameraUiState()
    private val store: SettingsStore = app.settingsStore()
    private val conditions: LensWebHandler = (app.streamSessionLazy.value as StreamSession).conditions
    private val saving = MutableStateFlow(false)

    override val rules: StateFlow<List<AutomationRule>> =
        store.flow.map { state.rules() }.stateIn(store.scope, SharingStarted.Eagerly, state.rules())
    /**
     * Each condition flow comes from casting the shared conditions object, so a different concrete
     * type there throws ClassCastException when the controller is built.
     */
    override val streaming: StateFlow<*> = (conditions.camera as StreamConditions).rtcActive.flow
    override val viewers: StateFlow<*> = (conditions.camera as StreamConditions).sessionCount
    override val battery: StateFlow<*> = (conditions.lock as BatteryConditions).tokenCount.flow
    override val power: StateFlow<*> = (conditions.lock as BatteryConditions).leased.flow
    override val recording: StateFlow<*> = (conditions.context as RecordingConditions).active.flow
    override val automationEnabled: Boolean
        get() = state.automationEnabled()
    override val syncState = AutomationSyncState(saving)

    /**
     * saving stays true for the whole save and is reset in finally, so a failed or cancelled save
     * still clears it.
     */
    override fun saveRules(rules: List<AutomationRule>): Job = store.scope.launch {
        saving.value = true
        try {
            state.saveRules(rules)
        } finally {
            saving.value = false
        }
    }

    /**
     * Suspends until the runner finishes and returns its result, going through the app's
     * analyticsLazy value cast to AutomationTestRunner.
     */
    override suspend fun testRule(ruleId: String): Boolean =
        (app.analyticsLazy.value as AutomationTestRunner).testRule(ruleId)

    companion object {
        /**
         * Weak both ways: a controller refers to its app, so a strong value would keep the app (the
         * map's key) from ever going. The rules flow, collected in the settings store's scope, keeps
         * the controller while the app lives.
         */
        private val controllers: MutableMap<MainApplication, WeakReference<AppAutomationController>> =
            Collections.synchronizedMap(WeakHashMap())

        /** The app's one controller, so that its view models share one AutomationSession. */
        @JvmStatic
        fun of(app: MainApplication): AppAutomationController = synchronized(controllers) {
            // A synchronized map locks on itself, so holding its lock makes the lookup and the
            // insert one step. A missing entry or a cleared reference makes and stores a new
            // controller.
            controllers[app]?.get() ?: AppAutomationController(app).also { controllers[app] = WeakReference(it) }
        }
    }
}

/** Makes the automation screen's AutomationViewModel over the app's automation. */
class AutomationViewModelFactory(private val app: MainApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        AutomationViewModel(AppAutomationController.of(app)) as T
}
