@file:JvmName("SettingsUi")

package unnamed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import com.zenrevan.lenscast.update.UpdateViewModel
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$Error`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpToDate`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpdateAvailable`
import unnamed.RtspHolder
import unnamed.SettingsRepository
import unnamed.SettingsStore
import unnamed.CompositionLocals
import unnamed.FocusHandle
import unnamed.NotificationChannels
import unnamed.SettingsSectionContent
import unnamed.UpdateCheckUseCase
import unnamed.UpdateDownloadUseCase
import unnamed.UpdateRepository
import unnamed.UpdateStore

/**
 * The settings screens: "settings" (the streaming settings: RTSP, the web server's port, stream
 * audio, the RTMP, SRT and WHIP pushes, the first commit's security section (SettingsSectionContent
 * kind 0: HTTPS, web login), the viewer account, the API token, and the way to the
 * "detection-settings" screen) and "app-settings" (theme, storage, MQTT, the update check and the
 * app's version), each a scaffold with a back button over a list of rows that read the first
 * commit's SettingsViewModel (through its SettingsRepository) and UpdateViewModel and write changes
 * back to the app's SettingsStore. It stands in for the first commit's settings screen
 * (LensCastHelpers.settingsScreen), whose body SettingsBody no file holds.
 */

@Composable
fun SettingsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val viewModel = settingsViewModel(entry)
    val model = viewModel.settingsRepository
    SettingsScaffold(stringResource(R.string.settings_section_streaming), navController) {
        item {
            SwitchRow(stringResource(R.string.settings_enable_rtsp), stored(model, RtspHolder.RTSP_ENABLED)) { model.update(RtspHolder.RTSP_ENABLED, it) }
        }
        item {
            NumberRow(stringResource(R.string.settings_rtsp_port), stored(model, SettingsStore.RTSP_PORT)) { model.update(SettingsStore.RTSP_PORT, it) }
        }
        item {
            NumberRow(stringResource(R.string.settings_streaming_port), stored(model, SettingsStore.STREAMING_PORT)) { model.update(SettingsStore.STREAMING_PORT, it) }
        }
        item {
            SwitchRow(stringResource(R.string.settings_stream_audio), stored(model, RtspHolder.STREAM_AUDIO_ENABLED)) { model.update(RtspHolder.STREAM_AUDIO_ENABLED, it) }
        }
        item {
            SwitchRow(stringResource(R.string.settings_echo_cancellation), stored(model, RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION)) {
                model.update(RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION, it)
            }
        }
        item {
            NumberRow(stringResource(R.string.settings_audio_bitrate), stored(model, SettingsStore.STREAM_AUDIO_BITRATE_KBPS)) {
                model.update(SettingsStore.STREAM_AUDIO_BITRATE_KBPS, it)
            }
        }
        item { TextRow(stringResource(R.string.settings_rtmp_push_url), stored(model, RtspHolder.RTMP_URL)) { model.update(RtspHolder.RTMP_URL, it) } }
        item { SwitchRow(stringResource(R.string.settings_enable_srt), stored(model, RtspHolder.SRT_ENABLED)) { model.update(RtspHolder.SRT_ENABLED, it) } }
        item { TextRow(stringResource(R.string.settings_srt_url), stored(model, RtspHolder.SRT_URL)) { model.update(RtspHolder.SRT_URL, it) } }
        item { SwitchRow(stringResource(R.string.settings_enable_whip), stored(model, RtspHolder.WHIP_ENABLED)) { model.update(RtspHolder.WHIP_ENABLED, it) } }
        item { TextRow(stringResource(R.string.settings_whip_url), stored(model, RtspHolder.WHIP_URL)) { model.update(RtspHolder.WHIP_URL, it) } }
        item { SecuritySection(viewModel) }
        item {
            var viewerName by remember { mutableStateOf(model.streamAuth.value.viewerUsername ?: "") }
            TextRow(stringResource(R.string.settings_viewer_username), viewerName) { viewerName = it }
            TextRow(stringResource(R.string.settings_viewer_password), "") { model.setViewerAccount(viewerName, it) }
        }
        item { SwitchRow(stringResource(R.string.settings_api_token_enabled), model.apiTokenEnabled.collectAsState().value) { model.setApiTokenEnabled(it) } }
        item { TextRow(stringResource(R.string.settings_api_token), "") { if (it.isNotEmpty()) model.setApiToken(it) } }
        // The detection settings (motion, sound, alerts, object detection) have a screen of their own.
        item {
            Text(
                stringResource(R.string.automation_group_detection),
                Modifier.fillMaxWidth().clickable { navController.navigate("detection-settings") }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

@Composable
fun AppSettingsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val model = settingsViewModel(entry).settingsRepository
    val app = LocalContext.current.applicationContext as MainApplication
    val updateModel: UpdateViewModel = viewModel(entry, null, factory {
        val checker = app.updateCheckerLazy.value as UpdateCheckUseCase
        UpdateViewModel(checker, UpdateStore(), UpdateDownloadUseCase(), NotificationChannels(), UpdateRepository(checker))
    }, entry.defaultViewModelCreationExtras)
    val updateInfo by updateModel.checkUseCase.collectAsState()
    val isChecking = updateModel.downloadUseCase.collectAsState().value as Boolean
    // The installed version, read from the package manager once.
    val version = remember { runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull() ?: "unknown" }
    SettingsScaffold(stringResource(R.string.settings_app_title), navController) {
        item { SwitchRow(stringResource(R.string.settings_dark_theme), stored(model, SettingsStore.DARK_THEME)) { model.update(SettingsStore.DARK_THEME, it) } }
        item { SwitchRow(stringResource(R.string.settings_mqtt), stored(model, SettingsStore.MQTT_ENABLED)) { model.update(SettingsStore.MQTT_ENABLED, it) } }
        item { NumberRow(stringResource(R.string.settings_mqtt_port), stored(model, SettingsStore.MQTT_BROKER_PORT)) { model.update(SettingsStore.MQTT_BROKER_PORT, it) } }
        item { NumberRow(stringResource(R.string.settings_storage_quota), stored(model, SettingsStore.STORAGE_QUOTA_MB)) { model.update(SettingsStore.STORAGE_QUOTA_MB, it) } }
        item {
            NumberRow(stringResource(R.string.settings_capture_retention), stored(model, SettingsStore.CAPTURE_RETENTION_DAYS)) {
                model.update(SettingsStore.CAPTURE_RETENTION_DAYS, it)
            }
        }
        item {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.settings_section_updates), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.settings_app_version, version))
                when (val info = updateInfo) {
                    is `UpdateCheckResult$UpdateAvailable` -> Text(stringResource(R.string.settings_update_available, info.release.tagName))
                    is `UpdateCheckResult$UpToDate` -> Text(stringResource(R.string.settings_update_up_to_date, info.localVersion))
                    is `UpdateCheckResult$Error` -> Text(info.message, color = MaterialTheme.colorScheme.error)
                }
                Button(onClick = { updateModel.check() }, enabled = !isChecking) {
                    Text(stringResource(if (isChecking) R.string.settings_update_checking else R.string.settings_update_check))
                }
            }
        }
    }
}

@Composable
private fun settingsViewModel(entry: NavBackStackEntry): SettingsViewModel {
    val app = LocalContext.current.applicationContext as MainApplication
    return viewModel(entry, null, factory { SettingsViewModel(SettingsRepository(app.settingsStore())) }, entry.defaultViewModelCreationExtras)
}

/** The first commit's security section (HTTPS, web login with its username and password). */
@Composable
private fun SecuritySection(model: SettingsViewModel) {
    val https = model.settingsRepository.httpsEnabled.collectAsState()
    val auth = model.settingsRepository.streamAuth.collectAsState()
    val focus = LocalFocusManager.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.settings_section_security), style = MaterialTheme.typography.titleMedium)
        CompositionLocalProvider(CompositionLocals.LOCAL_FOCUS_HANDLE provides remember(focus) { FocusHandle(focus) }) {
            val section = remember(model) { SettingsSectionContent(model, StateView(https), StateView(auth), 0) }
            ComposerAdapter(section, ComposerAdapter.READABLE).invoke(currentComposer, 0)
        }
    }
}

@Composable
private fun <T> stored(model: SettingsRepository, setting: SettingsStore.Setting<T>): T = remember(setting) { model.state(setting) }.collectAsState().value

private fun <T : ViewModel> factory(create: () -> T): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <M : ViewModel> create(modelClass: Class<M>): M = create() as M
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsScaffold(title: String, navController: NavHostController, rows: LazyListScope.() -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(contentPadding = PaddingValues(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()), content = rows)
    }
}

/** A label with a switch; the whole row toggles. */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** A text field: the typed text is written when the keyboard's Done is pressed. */
@Composable
private fun TextRow(label: String, value: String, onDone: (String) -> Unit) {
    var text by remember(value) { mutableStateOf(value) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone(text.trim()) }),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/** A number field: the typed value is written when the keyboard's Done is pressed. */
@Composable
private fun NumberRow(label: String, value: Int, onDone: (Int) -> Unit) {
    var text by remember(value) { mutableStateOf(value.toString()) }
    OutlinedTextField(
        value = text,
        onValueChange = { typed -> text = typed.filter { it.isDigit() }.take(6) },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { text.toIntOrNull()?.let(onDone) }),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    )
}
