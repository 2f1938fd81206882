/*
 * testRule finds a rule by id, undoes any earlier preview, snapshots every CaptureParameter value,
 * then runs the rule's actions and publishes the rule id on state. restoreAutomation, or the next
 * testRule, turns that snapshot and the saved actions into restoring actions. It runs them and
 * writes them into stored settings through persistActions. Both paths hold the mutex, so snapshot,
 * pendingActions and state always change together.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Temporarily applies one automation rule so the user can preview it, then restores the prior
 * state. The rule's actions run as one multi-action combo, and each action's prior value is
 * snapshotted from its own [CaptureParameter] so only what changed is restored.
 */
class AutomationTestRunner(private val app: MainApplication) {

    /**
     * Kotlin's Mutex is not reentrant, so code already inside withLock calls restoreLocked
     * directly; calling restoreAutomation there would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * Holds the id of the rule under test, or null when no preview is active.
     */
    private val mutableState = MutableStateFlow<String?>(null)

    val state: StateFlow<String?> = mutableState.asStateFlow()

    /**
     * Null means there is nothing to restore, and restoreLocked then returns at once.
     */
    private var snapshot: ActionSnapshot? = null

    /**
     * Actions of the rule under test; restoreLocked uses them to choose which features to put
     * back.
     */
    private var pendingActions: List<AutomationActionSpec> = emptyList()

    suspend fun testRule(ruleId: String): Boolean = mutex.withLock {
        val rule = app.settingsRepository.rules().firstOrNull { it.id == ruleId }
        if (rule == null) {
            Log.w("AutomationTest", "Automation test: unknown rule id $ruleId")
            return@withLock false
        }
        // Restores before snapshotting, so the snapshot holds the pre-test values and not those
        // left by an earlier test.
        restoreLocked()
        // Taken before execute so it records the values the rule is about to overwrite.
        snapshot = captureSnapshot()
        pendingActions = rule.actions
        Log.i("AutomationTest", "Automation test: firing rule '${rule.name}' ($ruleId)")
        ActionExecutor(app).execute(rule.actions)
        mutableState.value = ruleId
        return@withLock true
    }

    private suspend fun captureSnapshot(): ActionSnapshot {
        val itemList = app.settingsRepository.settings()
        val status = (app.streamSessionLazy.value as StreamSession).conditions.getStatus()
        val captureContext = SnapshotContext(
            settings = itemList,
            deviceSettings = app.cameraUiState().shutterState.value,
            isRecording = status.recording,
            isRecordingIdle = !status.recording,
            isStreaming = status.streaming,
        )
        // Each parameter's capture lambda reads from the same context; a null result is stored and
        // later skipped on restore.
        val parameters = CaptureParameter.values()
        val map = LinkedHashMap<CaptureParameter, String?>()
        for (parameter in parameters) {
            map[parameter] = parameter.capture.invoke(captureContext) as String?
        }
        return ActionSnapshot(map)
    }

    suspend fun restoreAutomation() {
        mutex.withLock { restoreLocked() }
    }

    // Restores the snapshotted values; the caller holds [mutex].
    private suspend fun restoreLocked() {
        val snapshot = snapshot ?: return
        val actions = buildList {
            for (spec in pendingActions) {
                val type = spec.type
                val params = spec.params
                // Action types that FeatureRegistry does not know are neither restored nor
                // persisted.
                val feature = FeatureRegistry.findFeature(type) ?: continue
                when (val restore = feature.actionType) {
                    is ListActionType -> {
                        val restoredParams = buildMap {
                            for (entry in restore.parameters) {
                                val optional = entry.optional
                                // Optional entries the rule did not set are left alone. A rule
                                // that sets only one optional key restores only that key.
                                if (optional && !params.containsKey(entry.parameter.param)) {
                                    continue
                                }
                                val previous = snapshot.values[entry.parameter]
                                // A null snapshot value or a null param key adds nothing. An
                                // action left with no entries emits no spec.
                                if (previous != null) {
                                    val paramKey = entry.parameter.param
                                    if (paramKey != null) {
                                        put(paramKey, previous)
                                    }
                                }
                            }
                        }
                        if (!restoredParams.isEmpty()) {
                            add(AutomationActionSpec(type = type, params = restoredParams))
                        }
                    }
                    ActionTypes.DISABLE -> {
                        // An action that already disabled is not undone; any other is reverted by
                        // disabling.
                        if (params["enabled"] == "false") continue
                        add(AutomationActionSpec(type = type, params = mapOf("enabled" to "false")))
                    }
                    ActionTypes.DISABLE_IF_RECORDING_IDLE -> {
                        if (params["enabled"] == "false") continue
                        // Disables only if recording was idle when the snapshot was taken.
                        if (snapshot.values[CaptureParameter.RECORDING_IDLE] != "true") continue
                        add(AutomationActionSpec(type = type, params = mapOf("enabled" to "false")))
                    }
                    ActionTypes.NONE -> continue
                }
            }
        }
        // Clears the runner before executing, so it is idle even if execute throws.
        this.snapshot = null
        pendingActions = emptyList()
        mutableState.value = null
        if (actions.isEmpty()) return
        Log.i("AutomationTest", "Automation test: restoring ${actions.size} action(s)")
        ActionExecutor(app).execute(actions)
        // Writes the restored values to settings so that stored state matches the device.
        persistActions(actions)
    }

    // Writes the given actions into the stored settings.
    private suspend fun persistActions(actions: List<AutomationActionSpec>) {
        val applier = app.settingsApplier.value as SettingsApplier
        // Waits for the applier before reading settings, so the fold starts from its current
        // state.
        applier.awaitReady()
        var settings = app.settingsRepository.settings()
        for (spec in actions) {
            val feature = FeatureRegistry.findFeature(spec.type) ?: continue
            // Each spec folds into the result of the previous one; a null from applyTo keeps the
            // settings unchanged.
            val updated = feature.applyTo(settings, spec.params)
            if (updated != null) {
                settings = updated
            }
        }
        applier.applySettings(settings)
    }
}
