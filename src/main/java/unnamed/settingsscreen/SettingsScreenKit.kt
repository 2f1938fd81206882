/*
 * Gives the settings screen's Java-side code plainly named entry points into Compose, lifecycle
 * and view-model APIs, and names for the view models' flows. Most helpers run a composable block
 * through composed, which calls the compiled block directly with the current composer. They must
 * therefore be called while composing. The SettingsViewModel properties each ask the settings
 * repository for one section's stored values, picked by key beginnings. The UpdateViewModel
 * properties hand back existing flows under other names.
 */
package unnamed.settingsscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.zenrevan.lenscast.settings.SettingsViewModel
import com.zenrevan.lenscast.update.UpdateViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import unnamed.ui.EmptySlot
import unnamed.ui.StateView
import unnamed.viewer.Effects

/*
 * The names the settings screen (unnamed/SettingsScreen.kt) gives the Compose runtime, material3,
 * lifecycle and activity pieces it calls, joined to the served libraries; and the view models'
 * flows under the names it reads.
 */

typealias Fn0 = Function0<Any?>
/**
 * The aliases only rename types. Code that uses them gets exactly the aliased types, with no
 * wrapping.
 */
typealias Fn1 = Function1<Any?, Any?>
typealias HostActivity = androidx.activity.ComponentActivity
typealias ExtrasProvider = HasDefaultViewModelProviderFactory
typealias ViewModelExtras = CreationExtras
typealias LifecycleHost = LifecycleOwner

/**
 * Returns the extras that a default-factory owner, such as a ComponentActivity, supplies for
 * building view models. Pass them with that owner's factory to obtainViewModel.
 */
fun ExtrasProvider.defaultExtras(): ViewModelExtras = defaultViewModelCreationExtras

/** Runs a composable block at the composer's current position and gives its value. */
@Suppress("UNCHECKED_CAST")
fun <T> composed(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(composer, 0)

fun <T> composed(composer: unnamed.Composer, block: @Composable () -> T): T = composed(composer.composer, block)

object EmptyViewModelExtras {
    // Empty extras hold no entries, so a factory that reads a key from them gets null.
    @JvmField val INSTANCE: ViewModelExtras = CreationExtras.Empty
}

object ViewModelOwners {
    /** LocalViewModelStoreOwner.current: null when none is provided. */
    fun current(composer: unnamed.Composer): ViewModelStoreOwner? = composed(composer) { LocalViewModelStoreOwner.current }
}

object KotlinReflection {
    /**
     * The KClass serves as the view-model key in obtainViewModel, so one Java class maps to one
     * stored model per owner.
     */
    fun classOf(type: Class<*>): KClass<*> = type.kotlin
}

/**
 * ViewModelProvider keys the model by its class. Repeated calls with the same owner and class
 * return the same instance across recompositions. The factory and extras matter only when the
 * owner has no model yet. The composer argument is not used, so nothing is remembered in the
 * composition.
 */
object CommonUtils {
    /** lifecycle-viewmodel-compose's viewModel(): the owner's model of that class, which factory makes when the owner has none. */
    @Suppress("UNCHECKED_CAST")
    fun obtainViewModel(type: KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: ViewModelExtras, composer: unnamed.Composer): ViewModel =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[type as KClass<ViewModel>]
}

object LifecycleLocals {
    /**
     * JvmField makes this a static field that Java code reads directly.
     */
    @JvmField val LOCAL_HOST = LocalLifecycleOwner
}

object ComposerConstants {
    /**
     * A static field holding EmptySlot.INSTANCE, so Java code can compare against it by identity.
     */
    @JvmField val EMPTY: Any = EmptySlot.INSTANCE
}

object SideEffects {
    fun disposableEffect(key: Any?, effect: Fn1, composer: unnamed.Composer) = Effects.disposableEffect(key, effect, composer)
}

/**
 * The flow is collected through composed, so collection follows this call's place in the
 * composition, and each new value recomposes the reader. StateView wraps the resulting State.
 */
object SharedUtils {
    /** StateFlow.collectAsState(): the flow's value, recomposing on each new one. */
    fun collectAsState(flow: StateFlow<*>, composer: unnamed.Composer): StateView = StateView(composed(composer) { flow.collectAsState() })
}

/**
 * Only topBar and content reach Scaffold. The modifier, bottom bar, snackbar host, button, colours
 * and insets stay at material3's defaults whatever is passed. topBar must be a compiled composable
 * of composer and flags, and content a ComposableLambda taking the padding. Otherwise the casts
 * fail when Scaffold first composes those slots.
 */
object ScreenScaffold {
    /** material3's Scaffold with a top bar and the content, each a composable block (the content is handed the padding). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun scaffold(modifier: Any?, topBar: Any, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
            containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: unnamed.Composer, changed: Int, defaults: Int) =
        composed(composer) {
            // Each slot runs with currentComposer, the composer that Scaffold gives that slot
            // rather than the outer one.
            Scaffold(topBar = { (topBar as (Composer, Int) -> Any?).invoke(currentComposer, 0) }) { padding ->
                (content as ComposableLambda).invoke(padding, currentComposer, 0)
            }
        }
}

object LambdaMemo {
    fun rememberLambda(key: Int, block: Any, composer: unnamed.Composer) = unnamed.viewer.rememberLambda(key, block, composer)
}

object Fail {
    /**
     * Returning Nothing lets Kotlin callers use this where a value is expected, as in x ?:
     * Fail.illegalState("missing").
     */
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

// The settings view model's states under the screen's names: each the stored values of its
// section's keys (the settings table's key names with these beginnings).
val SettingsViewModel.updatePreferencesState get() = settingsRepository.group("update_")
/**
 * These are getters, so each read calls group again. Keys beginning with motion_arm_ also begin
 * with motion_. They therefore fall into both this group and scheduleState's, and both sections
 * read the same stored values.
 */
val SettingsViewModel.maskingState get() = settingsRepository.group("masking_")
/**
 * The camera section's keys come from CAMERA_KEYS, spread into the same vararg group call.
 */
val SettingsViewModel.cameraState get() = settingsRepository.group(*unnamed.CameraUiState2.CAMERA_KEYS.toTypedArray())
/**
 * Entries match by beginning. keep_awake_enabled therefore also falls into deviceState's
 * keep_awake_ group, and recording_audio_enabled into recordingState's recording_ group.
 */
val SettingsViewModel.streamingState get() = settingsRepository.group("streaming_port", "jpeg_quality", "stream_audio_", "recording_audio_enabled", "web_streaming_enabled", "show_preview", "keep_awake_enabled")
val SettingsViewModel.recordingState get() = settingsRepository.group("continuous_", "recording_")
val SettingsViewModel.overlayState get() = settingsRepository.group("overlay_")
val SettingsViewModel.motionState get() = settingsRepository.group("motion_")
val SettingsViewModel.soundState get() = settingsRepository.group("sound_")
val SettingsViewModel.detectionState get() = settingsRepository.group("ml_")
val SettingsViewModel.webhookState get() = settingsRepository.group("webhook_")
val SettingsViewModel.alertState get() = settingsRepository.group("alert_", "detection_notifications_enabled")
val SettingsViewModel.backupState get() = settingsRepository.group("backup_")
val SettingsViewModel.telegramState get() = settingsRepository.group("telegram_")
val SettingsViewModel.mqttState get() = settingsRepository.group("mqtt_")
/**
 * unified_push_ is listed separately because those keys do not begin with push_.
 */
val SettingsViewModel.pushState get() = settingsRepository.group("push_", "unified_push_")
val SettingsViewModel.storageState get() = settingsRepository.group("storage_")
val SettingsViewModel.retentionState get() = settingsRepository.group("capture_retention_", "event_retention_")
val SettingsViewModel.encryptionState get() = settingsRepository.group("media_encryption_")
val SettingsViewModel.rtspState get() = settingsRepository.group("rtsp_")
val SettingsViewModel.rtmpState get() = settingsRepository.group("rtmp_")
/**
 * Unlike its neighbours, this is the repository's streamAuth, not a group.
 */
val SettingsViewModel.authState get() = settingsRepository.streamAuth
val SettingsViewModel.whipState get() = settingsRepository.group("whip_")
val SettingsViewModel.srtState get() = settingsRepository.group("srt_")
val SettingsViewModel.onvifState get() = settingsRepository.group("onvif_")
val SettingsViewModel.hlsState get() = settingsRepository.group("hls_")
val SettingsViewModel.mdnsState get() = settingsRepository.group("mdns_")
/**
 * This is the model's own settingLast, not a repository group.
 */
val SettingsViewModel.themeState get() = settingLast
val SettingsViewModel.watchdogState get() = settingsRepository.group("watchdog_")
val SettingsViewModel.audioState get() = settingsRepository.group("audio_device_id")
/**
 * encoded_adaptive_bitrate_ is listed separately because those keys do not begin with
 * adaptive_bitrate_.
 */
val SettingsViewModel.networkState get() = settingsRepository.group("https_", "api_token_enabled", "adaptive_bitrate_", "encoded_adaptive_bitrate_", "eco_idle_")
val SettingsViewModel.deviceState get() = settingsRepository.group("resume_streams_on_boot", "tamper_detection_", "keep_awake_", "output_rotation", "orientation_locked")
val SettingsViewModel.scheduleState get() = settingsRepository.group("motion_arm_")
val SettingsViewModel.deterrenceState get() = settingsRepository.group("auto_siren", "auto_torch", "siren_", "auto_deterrence_")

// The update view model's states under the screen's names.
val UpdateViewModel.updateInfo: StateFlow<*> get() = checkUseCase
/**
 * isChecking is the model's downloadUseCase flow, and downloadProgress below is its installUseCase
 * flow. The screen reads them only under these names.
 */
val UpdateViewModel.isChecking: StateFlow<*> get() = downloadUseCase
val UpdateViewModel.downloadProgress: StateFlow<*> get() = installUseCase
