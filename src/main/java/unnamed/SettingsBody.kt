/*
 * Draws the settings list when the scaffold calls invoke with its padding. Each row reads a stored
 * setting through held, which pairs one of the collected state groups with the setting's key and
 * the view model's SettingsRepository. A row therefore shows the group's current value and sends
 * its writes to the repository. The camera rows instead rebuild a CameraSettings from the stored
 * preferences. The helpers at the end draw a titled section and its rows; text rows keep the typed
 * text locally, write it only on the keyboard's Done, and start over whenever the stored value
 * changes.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import com.zenrevan.lenscast.update.UpdateViewModel
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$Error`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpToDate`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpdateAvailable`
import unnamed.settingsscreen.MutableStateHolder
import unnamed.settingsscreen.composed
import unnamed.ui.ComposerAdapter
import unnamed.ui.sliderRow
import unnamed.ui.switchRow as switchLine
import unnamed.ui.StateView
import unnamed.ui.editorTheme

/**
 * The settings screen's body (its scaffold's content, handed the padding), which no file holds:
 * a list of its sections, each showing the stored settings of the states the screen collected
 * and writing a change to the app's settings store: streaming (SettingsStreamingSection), audio
 * (CaptureSettingsContent kind 1), RTSP (SettingsContentComposable variant 0), the camera
 * (CameraSettingsLambda, with SettingsSectionContent's stabilization), the scene (SettingsSectionContent), the viewfinder aids (SettingsContentComposable variant 1), photos (ContentLambda2 kind 1), the RTMP, SRT and WHIP pushes, network, recording, security
 * (SettingsSectionContent kind 0, the viewer account and the API token), detection (its own
 * screen, opened with onOpen), backup, the app (theme, MQTT, storage) and updates.
 */
class SettingsBody(
    val downloadProgress: StateRef, val isChecking: StateRef, val updateModel: UpdateViewModel, val updateInfo: StateRef,
    val host: ComponentActivity, val overlayState: StateView, val model: SettingsViewModel, val streamingState: StateView,
    val cameraState: StateView, val recordingState: StateView, val whipState: StateView, val srtState: StateView,
    val onvifState: StateView, val deviceState: StateView, val mdnsState: StateView, val onOpen: Function0<Any?>,
    val audioState: StateView, val networkState: StateView, val scheduleState: StateView, val deterrenceState: StateView,
    val themeState: StateValue<*>, val watchdogState: StateView, val backupState: StateView, val telegramState: StateView,
    val mqttState: StateView, val hlsState: StateView, val application: MainApplication, val pushState: StateView,
    val storageState: StateView, val retentionState: StateView, val encryptionState: StateView, val authState: StateView,
    val rtspState: StateView, val rtmpState: StateView, val motionState: StateView, val context: Context,
    val webhookState: StateView, val soundState: StateView, val detectionState: StateView, val alertState: StateView,
    val maskingState: StateView, val updatePreferencesState: StateView, val appVersion: String,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * composed runs Body under the composer the scaffold hands in.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composed(composer) { Body(padding) }

    /**
     * INPUT_FORMAT reads RTSP_INPUT_FORMAT's stored key as an enum setting, with AUTO as its
     * default.
     */
    private companion object {
        /** The RTSP input format as the RTSP section reads it: the stored name's constant. */
        val INPUT_FORMAT = SettingsStore.enumSetting(RtspHolder.RTSP_INPUT_FORMAT.name, RtspInputFormat.AUTO)

        /** The camera settings that the stored camera keys give (SettingsWireTable's camera settings). */
        fun cameraSettings(p: Preferences) = with(SettingsWireTable) {
            // Fields stored as constant names go through constant. A stored FOCUS_MODE with a
            // known name gives that FocusMode, while a name such as BOGUS gives AUTO. The torch
            // comes straight from TORCH_KEY, or false when it is unset.
            CameraSettings(
                EXPOSURE_COMPENSATION.read(p), ISO.read(p), EXPOSURE_TIME.read(p), constant(FOCUS_MODE.read(p), FocusMode.AUTO),
                FOCUS_DISTANCE.read(p), constant(WHITE_BALANCE.read(p), WhiteBalance.AUTO), COLOR_TEMPERATURE.read(p),
                ZOOM_RATIO.read(p), FRAME_RATE.read(p), constant(RESOLUTION.read(p), Resolution.FHD_1080P), SCENE_MODE.read(p),
                STABILIZATION.read(p), constant(HDR_MODE.read(p), HdrMode.OFF), constant(NIGHT_VISION_MODE.read(p), NightVisionMode.OFF),
                p[CameraUiState2.TORCH_KEY] ?: false, OUTPUT_ROTATION.read(p), ORIENTATION_LOCKED.read(p), null,
            )
        }

        /** The constant of that name (the default for a name it doesn't know). */
        inline fun <reified E : Enum<E>> constant(name: String, default: E) = enumValues<E>().firstOrNull { it.name == name } ?: default
    }

    /** The stored setting of a section's collected group. */
    private fun held(group: StateView, setting: SettingsStore.Setting<*>) = MutableStateHolder(group, setting, model.settingsRepository)

    /** A stored camera setting's value now, as the photo section (ContentLambda2 kind 1) holds it. */
    private fun current(setting: SettingsStore.Setting<*>) = unnamed.MutableStateHolder(held(cameraState, setting).value)

    /**
     * SettingsSectionContent's row of that kind (1 stabilization, 2 the scene mode) over the stored
     * camera settings; the stand-in camera takes both controls.
     */
    @Composable
    private fun cameraControl(kind: Byte) {
        // Remembered, so the derived state is built once. derivedStateOf then recomputes
        // CameraSettings only when a state it reads changes.
        val settings = remember { StateView(derivedStateOf { cameraSettings(cameraState.value as Preferences) }) }
        // A remembered state that nothing here changes, so the control always receives
        // ControlAvailability(true).
        val availability = remember { StateView(mutableStateOf(ControlAvailability(true))) }
        // Each call site remembers its own pair of states, so the stabilization row and the scene
        // row don't share them.
        ComposerAdapter(SettingsSectionContent(model, settings, availability, kind), ComposerAdapter.READABLE).invoke(currentComposer, 0)
    }

    /**
     * True only when coarse location is granted. The result seeds the photo section's permission
     * holder.
     */
    private fun locationGranted() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @Composable
    private fun Body(padding: PaddingValues) {
        // The repository behind every holder. The security rows and the theme switch also call it
        // directly.
        val repository = model.settingsRepository
        // The scaffold's padding becomes the list's content padding, so the first and last items
        // can scroll clear of its bars.
        LazyColumn(contentPadding = padding) {
            item {
                // Nine holders from three groups: the streaming group's own keys, the HLS DVR
                // segments, and three switches from the network group.
                val section = SettingsStreamingSection(
                    model, held(streamingState, SettingsStore.STREAMING_PORT), held(streamingState, SettingsStore.JPEG_QUALITY),
                    held(streamingState, SettingsStore.WEB_STREAMING_ENABLED), held(streamingState, SettingsStore.SHOW_PREVIEW),
                    held(streamingState, SettingsStore.KEEP_AWAKE_ENABLED), held(hlsState, SettingsStore.HLS_DVR_SEGMENTS),
                    held(networkState, RtspHolder.ADAPTIVE_BITRATE_ENABLED), held(networkState, SettingsStore.ENCODED_ADAPTIVE_BITRATE_ENABLED),
                    held(networkState, RtspHolder.ECO_IDLE_FPS_ENABLED),
                )
                // This section is invoked with the item scope as its receiver; the others take
                // only the composer.
                ComposerAdapter(section, ComposerAdapter.READABLE).invoke(this, currentComposer, 0)
            }
            item {
                section(stringResource(R.string.settings_section_audio)) {
                    // The second flag is true from API 23 on. Both flags are remembered, so they
                    // stay fixed while the item stays composed.
                    val uiState = remember { StateView(mutableStateOf(SettingsUiState(true, Build.VERSION.SDK_INT >= 23))) }
                    val audio = CaptureSettingsContent(
                        model, host, uiState, held(streamingState, RtspHolder.STREAM_AUDIO_ENABLED),
                        held(streamingState, RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION), held(streamingState, SettingsStore.STREAM_AUDIO_BITRATE_KBPS),
                        held(streamingState, RtspHolder.STREAM_AUDIO_CHANNELS), held(streamingState, SettingsStore.RECORDING_AUDIO_ENABLED),
                    )
                    // The audio section uses the QO2 form of the adapter, as the RTSP section and
                    // the viewfinder aids do.
                    ComposerAdapter(audio, ComposerAdapter.QO2).invoke(currentComposer, 0)
                }
            }
            item {
                section(stringResource(R.string.settings_section_rtsp)) {
                    // The edit state is remembered as true, and nothing here changes it.
                    val editState = remember { StateView(mutableStateOf(SettingsEditState(true))) }
                    // The trailing 0 picks the RTSP variant; the viewfinder aids below pass 1 to
                    // the same class.
                    val rtsp = SettingsContentComposable(
                        model, held(rtspState, SettingsStore.RTSP_PORT), editState, held(rtspState, RtspHolder.RTSP_ENABLED),
                        held(rtspState, INPUT_FORMAT), held(rtspState, SettingsStore.RTSP_BASIC_AUTH_COMPAT),
                        held(rtspState, SettingsStore.RTSP_SUB_STREAM_ENABLED), 0,
                    )
                    ComposerAdapter(rtsp, ComposerAdapter.QO2).invoke(currentComposer, 0)
                }
            }
            item {
                section(stringResource(R.string.settings_section_video)) {
                    // Resolution, frame rate and HDR; white balance; focus; night vision.
                    val settings = object : MutableState3 {
                        // A getter rather than a stored value: each read rebuilds CameraSettings
                        // from the current preferences, so every control sees the stored values at
                        // the moment it reads them.
                        override val value: Any get() = cameraSettings(cameraState.value as Preferences)
                    }
                    // Built once and shared by all four controls.
                    val capabilities = remember { CameraCapabilities() }
                    // The array sets the rows' order, so changing it reorders the controls without
                    // changing them.
                    for (variant in byteArrayOf(2, 0, 3, 1)) {
                        ComposerAdapter(CameraSettingsLambda(capabilities, model, settings, variant), ComposerAdapter.YJ0).invoke(currentComposer, 0)
                    }
                    // Image stabilization (SettingsSectionContent kind 1).
                    cameraControl(1)
                }
            }
            item {
                // cameraControl(2) remembers its own states, separate from the stabilization
                // row's.
                section(stringResource(R.string.settings_section_scene)) { cameraControl(2) }
            }
            item {
                section(stringResource(R.string.settings_section_viewfinder)) {
                    // with brings SettingsRepository's members into scope, so GRID_STYLE and the
                    // other keys resolve there.
                    with(SettingsRepository) {
                        val aids = SettingsContentComposable(
                            model, held(cameraState, GRID_STYLE), held(cameraState, SELF_TIMER), held(cameraState, SPIRIT_LEVEL_ENABLED),
                            held(cameraState, HISTOGRAM_ENABLED), held(cameraState, ZEBRAS_ENABLED), held(cameraState, PEAKING_ENABLED), 1,
                        )
                        ComposerAdapter(aids, ComposerAdapter.QO2).invoke(currentComposer, 0)
                    }
                }
            }
            item {
                section(stringResource(R.string.settings_section_photo)) {
                    // ContentLambda2 kind 1: JPEG quality, aspect ratio, maximised quality, RAW, geotag. Its
                    // holders take the values read here, so the section is built again when one changes.
                    val granted = remember { mutableStateOf(locationGranted()) }
                    // The permission result replaces granted, which recomposes the section with a
                    // holder carrying the new answer.
                    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted.value = it }
                    with(SettingsRepository) {
                        val photo = ContentLambda2(
                            model, launcher, current(PHOTO_JPEG_QUALITY), current(PHOTO_ASPECT_RATIO), current(PHOTO_MAXIMIZE_QUALITY),
                            // The stand-in camera takes no RAW.
                            current(RAW_CAPTURE_ENABLED), unnamed.MutableStateHolder(false), current(GEOTAG_ENABLED),
                            unnamed.MutableStateHolder(granted.value),
                        )
                        // The photo section draws under editorTheme, provided through
                        // ThemeLocals.THEME.
                        CompositionLocalProvider(ThemeLocals.THEME provides editorTheme()) {
                            ComposerAdapter(photo, ComposerAdapter.READABLE).invoke(currentComposer, 0)
                        }
                    }
                }
            }
            item {
                section(stringResource(R.string.settings_section_push)) {
                    // Each push target is a switch and its URL, taken from its own collected
                    // group. A URL is written trimmed when Done is pressed.
                    settingSwitch(R.string.settings_enable_rtmp, held(rtmpState, RtspHolder.RTMP_ENABLED))
                    settingText(R.string.settings_rtmp_push_url, held(rtmpState, RtspHolder.RTMP_URL))
                    settingSwitch(R.string.settings_enable_srt, held(srtState, RtspHolder.SRT_ENABLED))
                    settingText(R.string.settings_srt_url, held(srtState, RtspHolder.SRT_URL))
                    settingSwitch(R.string.settings_enable_whip, held(whipState, RtspHolder.WHIP_ENABLED))
                    settingText(R.string.settings_whip_url, held(whipState, RtspHolder.WHIP_URL))
                    settingText(R.string.settings_whip_token, held(whipState, RtspHolder.WHIP_TOKEN))
                    settingText(R.string.settings_whip_stun, held(whipState, RtspHolder.WHIP_STUN_SERVER))
                }
            }
            item {
                section(stringResource(R.string.settings_section_network)) {
                    // Three switches from three groups; each writes through its holder as soon as
                    // it is flipped.
                    settingSwitch(R.string.settings_mdns, held(mdnsState, RtspHolder.MDNS_ENABLED))
                    settingSwitch(R.string.settings_onvif, held(onvifState, OnvifService.ONVIF_ENABLED))
                    // Resume-on-boot is read from the device group, not the network one.
                    settingSwitch(R.string.settings_resume_on_boot, held(deviceState, AppStartupTask.RESUME_ON_BOOT))
                }
            }
            item {
                section(stringResource(R.string.settings_section_recording)) {
                    // The recording switch and the segment length share the recording group.
                    settingSwitch(R.string.settings_continuous_recording, held(recordingState, ContinuousRecordingController.CONTINUOUS_RECORDING))
                    // Minutes are typed as digits, six at most, and stored as an Int on Done.
                    settingNumber(R.string.settings_continuous_segment, held(recordingState, ContinuousRecordingController.CONTINUOUS_SEGMENT_MINUTES))
                }
            }
            item {
                section(stringResource(R.string.settings_section_security)) {
                    val focus = LocalFocusManager.current
                    // The FocusHandle is rebuilt only when the focus manager changes, and is
                    // offered to the security content through LOCAL_FOCUS_HANDLE.
                    CompositionLocalProvider(CompositionLocals.LOCAL_FOCUS_HANDLE provides remember(focus) { FocusHandle(focus) }) {
                        // remember(model) builds the content once per view model, capturing the
                        // HTTPS holder at that time.
                        val security = remember(model) { SettingsSectionContent(model, held(networkState, SettingsRepository.HTTPS_ENABLED), authState, 0) }
                        ComposerAdapter(security, ComposerAdapter.READABLE).invoke(currentComposer, 0)
                    }
                    // Seeded once from the stored viewer name, or "" when there is none; a later
                    // change to the stored name doesn't reseed it.
                    var viewerName by remember { mutableStateOf(repository.streamAuth.value.viewerUsername ?: "") }
                    // Done on the name only keeps it here; nothing is stored until the password's
                    // Done.
                    textRow(stringResource(R.string.settings_viewer_username), viewerName) { viewerName = it }
                    // The password field starts empty each time. Its Done stores the name kept
                    // above and the typed password together.
                    textRow(stringResource(R.string.settings_viewer_password), "") { repository.setViewerAccount(viewerName, it) }
                    // collectAsState redraws the switch whenever the stored flag changes.
                    switchLine(stringResource(R.string.settings_api_token_enabled), repository.apiTokenEnabled.collectAsState().value) {
                        repository.setApiTokenEnabled(it as Boolean)
                    }
                    // Done on an empty field leaves the stored token as it was.
                    textRow(stringResource(R.string.settings_api_token), "") { if (it.isNotEmpty()) repository.setApiToken(it) }
                }
            }
            // The detection settings (motion, sound, alerts, object detection) have a screen of their own.
            item {
                // clickable comes before padding, so the whole padded row, not only the text,
                // opens the detection screen.
                Text(
                    stringResource(R.string.automation_group_detection),
                    Modifier.fillMaxWidth().clickable { onOpen.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
            item {
                section(stringResource(R.string.settings_section_backup)) {
                    settingSwitch(R.string.settings_backup, held(backupState, SettingsStore.BACKUP_ENABLED))
                    settingSwitch(R.string.settings_backup_wifi_only, held(backupState, SettingsStore.BACKUP_WIFI_ONLY))
                    settingText(R.string.settings_backup_url, held(backupState, SettingsStore.BACKUP_WEBDAV_URL))
                    settingText(R.string.settings_username, held(backupState, SettingsStore.BACKUP_WEBDAV_USERNAME))
                    // The WebDAV password is masked and written trimmed on Done.
                    settingSecret(R.string.settings_password, held(backupState, SettingsStore.BACKUP_WEBDAV_PASSWORD))
                }
            }
            item {
                section(stringResource(R.string.settings_app_title)) {
                    // The theme switch reads the collected themeState and writes DARK_THEME
                    // straight through the repository, not through a holder.
                    switchLine(stringResource(R.string.settings_dark_theme), themeState.value as Boolean) {
                        repository.update(SettingsStore.DARK_THEME, it as Boolean)
                    }
                    settingSwitch(R.string.settings_mqtt, held(mqttState, SettingsStore.MQTT_ENABLED))
                    // Port, quota and retention are digit-only fields of at most six digits.
                    settingNumber(R.string.settings_mqtt_port, held(mqttState, SettingsStore.MQTT_BROKER_PORT))
                    settingNumber(R.string.settings_storage_quota, held(storageState, SettingsStore.STORAGE_QUOTA_MB))
                    settingNumber(R.string.settings_capture_retention, held(retentionState, SettingsStore.CAPTURE_RETENTION_DAYS))
                }
            }
            item {
                section(stringResource(R.string.settings_section_updates)) {
                    // While a check runs, the button is disabled and its label changes.
                    val checking = isChecking.value as Boolean
                    Text(stringResource(R.string.settings_app_version, appVersion))
                    // There is no else branch, so any other result, null included, shows no status
                    // line.
                    when (val info = updateInfo.value) {
                        is `UpdateCheckResult$UpdateAvailable` -> Text(stringResource(R.string.settings_update_available, info.release.tagName))
                        is `UpdateCheckResult$UpToDate` -> Text(stringResource(R.string.settings_update_up_to_date, info.localVersion))
                        is `UpdateCheckResult$Error` -> Text(info.message, color = MaterialTheme.colorScheme.error)
                    }
                    // The click calls updateModel.check; the disabled state comes from isChecking
                    // as collected.
                    Button(onClick = { updateModel.check() }, enabled = !checking) {
                        Text(stringResource(if (checking) R.string.settings_update_checking else R.string.settings_update_check))
                    }
                }
            }
        }
    }
}

/** A section of the settings screen: its title over its rows (a ColumnScope block). */
@Composable
fun settingsSection(title: String, content: Any) = section(title) { (content as ComposableLambda).invoke(this, currentComposer, 0) }

/**
 * Every section is a full-width column with 16 dp at the sides and 8 dp above and below, with its
 * title in titleMedium over its rows.
 */
@Composable
fun section(title: String, rows: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // rows runs with the Column as its ColumnScope receiver.
        rows()
    }
}

/** A radio button with its label (a choice among a setting's values); a click runs onClick. */
@Composable
fun radioRow(title: String, selected: Boolean, onClick: Function0<Any?>) {
    // The whole row is selectable and carries the radio-button role. The RadioButton's own onClick
    // is null, so a click anywhere on the row runs onClick once.
    Row(Modifier.selectable(selected, role = Role.RadioButton, onClick = { onClick.invoke() }), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(title)
    }
}

/** A switch row showing and writing a stored setting. */
@Composable
fun settingSwitch(label: Int, setting: MutableStateRef) = switchLine(stringResource(label), setting.value as Boolean) { setting.value = it }

/** A text field showing a stored setting; the typed text is written when the keyboard's Done is pressed. */
@Composable
fun settingText(label: Int, setting: MutableStateRef) = textRow(stringResource(label), setting.value as String) { setting.value = it }

/** A masked text field showing a stored secret; the typed text is written when the keyboard's Done is pressed. */
@Composable
private fun settingSecret(label: Int, setting: MutableStateRef) {
    // Keyed on the stored value, so when that value changes the field restarts from it and drops
    // any text not yet sent with Done.
    var text by remember(setting.value) { mutableStateOf(setting.value as String) }
    // The password keyboard and visual transformation mask the field, and Done stores the text
    // trimmed.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { Text(stringResource(label)) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { setting.value = text.trim() }),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}

/** A number field showing a stored setting; the typed number is written when the keyboard's Done is pressed. */
@Composable
fun settingNumber(label: Int, setting: MutableStateRef) {
    // Starts from the stored number's text and is keyed like settingSecret, so a new stored value
    // replaces unsent typing.
    var text by remember(setting.value) { mutableStateOf(setting.value.toString()) }
    // Only digits survive, six at most. Pasting 12a34 leaves 1234, -5 leaves 5, and 9999999 is cut
    // to 999999, which still fits an Int. Done on an empty field writes nothing, since toIntOrNull
    // gives null.
    OutlinedTextField(
        value = text,
        onValueChange = { typed -> text = typed.filter { it.isDigit() }.take(6) },
        label = { Text(stringResource(label)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { text.toIntOrNull()?.let { setting.value = it } }),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}

@Composable
fun textRow(label: String, value: String, onDone: (String) -> Unit) {
    // Keyed on value, so a new value from the caller resets the field. Done hands on the text
    // trimmed, even when it is empty.
    var text by remember(value) { mutableStateOf(value) }
    // Every textRow uses the URI keyboard with a Done action.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone(text.trim()) }),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}
