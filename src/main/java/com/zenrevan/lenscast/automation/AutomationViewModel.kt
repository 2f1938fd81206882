/*
 * Backs the automation screens with a view model that exposes the controller's rules, runs
 * caller-supplied actions against the controller and saves rule edits. All view models built for
 * one controller share a single AutomationSession from a weakly keyed map, so queued actions, a
 * pending save and the ids it drops outlive any one view model. While the controller reports a
 * sync in progress, actions are chained through the session's pendingJob, and each new view model
 * resumes any pendingRules left unsaved. The companion maps wire keys of triggers, conditions,
 * actions and parameters to label string resources and reads the torch strength bound from the
 * catalog.
 */
package com.zenrevan.lenscast.automation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import unnamed.AutomationController
import unnamed.AutomationLookup
import unnamed.AutomationSession
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AutomationViewModel(private val repository: AutomationController) : ViewModel() {

  /**
   * These references are read once, when the view model is constructed.
   */
  private val _streamingFlow = repository.streaming
  private val _rulesFlow = repository.rules

  /** The stored rules, as the automation screen lists them. */
  val rules: StateFlow<List<AutomationRule>> get() = _rulesFlow
  private val _viewersFlow = repository.viewers
  private val _batteryFlow = repository.battery
  private val _powerFlow = repository.power

  /**
   * Keeps the upstream collected for 5 seconds after the last subscriber leaves and never expires
   * the cached value; it reads true until the first rule list arrives, so an empty list is not
   * assumed before loading.
   */
  private val hasRules: StateFlow<Boolean> =
    repository.rules
      .map { it.isNotEmpty() }
      .stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        true,
      )

  /**
   * A plain Boolean snapshot taken at construction, so later changes on the controller are not
   * reflected here.
   */
  private val _automationEnabled: Boolean = repository.automationEnabled

  private val _recordingFlow = repository.recording

  /**
   * Locking the synchronized map makes the lookup and the insert one atomic step, so two view
   * models created together still get the same session; a new session starts with no removed ids.
   */
  private val session: AutomationSession = synchronized(sharedStates) {
    sharedStates.getOrPut(repository) { AutomationSession().apply { removedIds = emptySet() } }
  }

  /**
   * Runs the action in viewModelScope and returns at once; only actions submitted during a sync
   * are ordered relative to each other.
   */
  fun handleAction(action: suspend (AutomationController) -> Unit) {
    // The sync flag is sampled once, at submission; an action submitted after the sync ends runs
    // at once and does not wait for queued ones.
    if (repository.syncState.inProgress.value) {
      // Queue the action behind the previously launched one.
      val previous = session.pendingJob
      // pendingJob lives on the shared session, so the chain also orders actions coming from
      // different view models of the same controller.
      session.pendingJob = viewModelScope.launch {
        // join returns whether the previous action completed or was cancelled, so one failed
        // action does not block the rest of the chain.
        previous?.join()
        action(repository)
      }
      return
    }
    viewModelScope.launch { action(repository) }
  }

  init {
    // A non-null pendingRules means an earlier save was never cleared; it is resubmitted with the
    // current rules as the baseline for removedIds.
    viewModelScope.launch {
      session.pendingRules?.let { syncRules(it, _rulesFlow.value) }
    }
  }

  /**
   * The copied list serves as an ownership token: each later step compares it by identity, so a
   * newer save that replaced pendingRules is never cleared by an older one finishing.
   */
  private suspend fun syncRules(updated: List<AutomationRule>, current: List<AutomationRule>) {
    val pending = updated.toMutableList()
    session.pendingRules = pending
    // Ids of rules that are dropped by the updated list.
    session.removedIds = current.mapNotNull { it.id }.toSet() - pending.mapNotNull { it.id }.toSet()
    val job = repository.saveRules(pending)
    // Runs on success or on a non-cancellation failure; a cancelled save leaves the marker for the
    // catch block below.
    job.invokeOnCompletion { cause ->
      if (cause !is CancellationException && session.pendingRules === pending) {
        session.pendingRules = null
        session.removedIds = emptySet()
      }
    }
    try {
      job.join()
      // A job that failed also reports isCancelled, so failures reach the cancellation branch as
      // well, where the identity check decides whether anything is still left to clear.
      if (job.isCancelled) throw CancellationException()
    } catch (e: CancellationException) {
      // A cancelled caller propagates the cancellation.
      if (!coroutineContext.isActive) throw e
      // Only the attempt that still owns the pending marker clears it.
      if (session.pendingRules === pending) {
        session.pendingRules = null
        session.removedIds = emptySet()
        // needsResync records that the cancelled save did not finish, after its pending marker has
        // been dropped.
        session.needsResync = true
      }
    } catch (e: Exception) {
      // Other failures are ignored here.
    }
  }

  /**
   * The companion extends AutomationLookup and also keeps a separate AutomationLookup instance in
   * catalog.
   */
  companion object : AutomationLookup() {
    // Session state shared by all view models of the same controller.
    /** The catalogs as the automation screens read them. */
    @JvmField val catalog: AutomationLookup = AutomationLookup()

    /**
     * Weak keys let a session be dropped once its controller is no longer reachable; the
     * synchronized wrapper is also the lock used when sessions are created.
     */
    val sharedStates: MutableMap<AutomationController, AutomationSession> = Collections.synchronizedMap(WeakHashMap())

    // Upper bound of the torch strength parameter, read from the catalog.
    val torchStrengthMax: Int = checkNotNull(
      AutomationLookup.findFeature("torch")
        ?.params?.firstOrNull { p -> p.name == "strength" }
        ?.max?.toInt()
    ) { "catalog must declare a bounded torch.strength max" }

    // --- Dropdown label maps -------------------------------------------------------------
    // Each entry pairs a wire key with its label string resource.

    val triggerLabels: Map<String, Int> = mapOf(
      "time_of_day" to R.string.automation_trigger_time_of_day,
      "motion_detected" to R.string.automation_trigger_motion,
      "sound_detected" to R.string.automation_trigger_sound,
      "tamper_detected" to R.string.automation_trigger_tamper,
      "illuminance" to R.string.automation_trigger_illuminance,
      "charging_changed" to R.string.automation_trigger_charging,
      "battery_level" to R.string.automation_trigger_battery,
      "streaming_changed" to R.string.automation_trigger_streaming,
      "viewers_changed" to R.string.automation_trigger_viewers,
      "app_started" to R.string.automation_trigger_app_started,
    )

    /**
     * Some keys such as battery_level and illuminance also appear in triggerLabels with different
     * resources, so the map must be chosen by rule part, not by key alone.
     */
    val conditionLabels: Map<String, Int> = mapOf(
      "time_window" to R.string.automation_condition_time_window,
      "charging" to R.string.automation_condition_charging,
      "battery_level" to R.string.automation_condition_battery,
      "illuminance" to R.string.automation_condition_illuminance,
      "power_save" to R.string.automation_condition_power_save,
      "wifi_connected" to R.string.automation_condition_wifi,
      "streaming" to R.string.automation_condition_streaming,
      "viewers" to R.string.automation_condition_viewers,
      "torch" to R.string.automation_condition_torch,
      "recording" to R.string.automation_condition_recording,
      "thermal" to R.string.automation_condition_thermal,
      "motion_detection" to R.string.automation_condition_motion_detection,
    )

    /**
     * Keys are the trigger type and parameter name joined by a slash; several keys share one
     * resource, such as both when_below entries.
     */
    val triggerParams: Map<String, Int> = mapOf(
      "battery_level/level" to R.string.automation_param_battery_threshold,
      "battery_level/when_below" to R.string.automation_param_when_below,
      "illuminance/lux" to R.string.automation_param_lux_threshold,
      "illuminance/when_below" to R.string.automation_param_when_below,
      "charging_changed/charging" to R.string.automation_param_charging_plugged,
      "streaming_changed/streaming" to R.string.automation_param_streaming_active,
      "viewers_changed/connected" to R.string.automation_param_viewers_connected,
    )

    val conditionParams: Map<String, Int> = mapOf(
      "time_window/start_minute" to R.string.automation_param_window_start,
      "time_window/end_minute" to R.string.automation_param_window_end,
      "time_window/days_mask" to R.string.automation_param_window_days,
      "charging/charging" to R.string.automation_param_charging_plugged,
      "battery_level/min_level" to R.string.automation_param_battery_min,
      "battery_level/max_level" to R.string.automation_param_battery_max,
      "illuminance/min_lux" to R.string.automation_param_lux_min,
      "illuminance/max_lux" to R.string.automation_param_lux_max,
      "power_save/enabled" to R.string.automation_param_power_save_on,
      "wifi_connected/connected" to R.string.automation_param_wifi_connected,
      "streaming/active" to R.string.automation_param_streaming_active,
      "viewers/min_count" to R.string.automation_param_viewers_min,
      "viewers/max_count" to R.string.automation_param_viewers_max,
      "torch/on" to R.string.automation_param_torch_on,
      "recording/active" to R.string.automation_param_recording_active,
      "thermal/normal" to R.string.automation_param_thermal_normal,
      "motion_detection/enabled" to R.string.automation_param_motion,
    )

    val actionLabels: Map<String, Int> = mapOf(
      "camera_exposure" to R.string.automation_action_camera_exposure,
      "camera_ev" to R.string.automation_action_camera_ev,
      "camera_zoom" to R.string.automation_action_camera_zoom,
      "camera_fps" to R.string.automation_action_camera_fps,
      "camera_lens" to R.string.automation_action_camera_lens,
      "night_vision" to R.string.automation_action_night_vision,
      "torch" to R.string.automation_action_torch,
      "stream" to R.string.automation_action_stream,
      "capture_photo" to R.string.automation_action_capture_photo,
      "recording" to R.string.automation_action_recording,
      "siren" to R.string.automation_action_siren,
      "detection" to R.string.automation_action_detection,
    )

    /**
     * Keyed by the bare parameter name, unlike lensAndSirenParams below, which uses
     * action/parameter keys; the two maps need different lookup keys.
     */
    val actionParams: Map<String, Int> = mapOf(
      "iso" to R.string.automation_param_iso,
      "exposure_time_ms" to R.string.automation_param_exposure_time_ms,
      "index" to R.string.automation_param_ev_index,
      "ratio" to R.string.automation_param_zoom_ratio,
      "fps" to R.string.automation_param_fps,
      "strength" to R.string.automation_param_strength,
      "duration_seconds" to R.string.automation_param_duration_seconds,
      "motion_enabled" to R.string.automation_param_motion,
      "sound_enabled" to R.string.automation_param_sound,
      "enabled" to R.string.automation_param_enabled,
    )

    val lensAndSirenParams: Map<String, Int> = mapOf(
      "camera_lens/index" to R.string.automation_param_lens_index,
      "night_vision/mode" to R.string.automation_param_night_vision_mode,
      "torch/enabled" to R.string.automation_param_torch,
      "stream/enabled" to R.string.automation_param_stream,
      "recording/enabled" to R.string.automation_param_recording,
      "siren/enabled" to R.string.automation_param_siren,
    )

    /** The labels of conditions and actions by type, as the rule editor's cards read them. */
    @JvmField val conditionLabelRes: Map<String, Int> = conditionLabels
    /**
     * Refers to the same map object as actionLabels, exposed as a plain static field for Java
     * callers.
     */
    @JvmField val actionLabelRes: Map<String, Int> = actionLabels
  }
}
