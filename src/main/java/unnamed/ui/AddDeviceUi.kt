/*
 * Draws the companion's add-device screen from AddDeviceViewModel's state. AddDeviceRoute gets the
 * model scoped to the back-stack entry and collects its state. It then hands the model, that state
 * and a navigator to AddDeviceContent inside the scaffold's padded box. The form keeps no state
 * except the QR text box: each edit or tap goes out through a callback, and the form only changes
 * when a new AddStateReady comes back. When the state becomes AddDeviceSaved, the route pops
 * itself off the back stack.
 */
@file:JvmName("AddDeviceUi")

package unnamed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.companion.model.DiscoveredService
import com.zenrevan.lenscast.companion.ui.AddDeviceMode
import com.zenrevan.lenscast.companion.ui.AddDeviceSaved
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel
import com.zenrevan.lenscast.companion.ui.AddStateReady
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import com.zenrevan.lenscast.companion.ui.InputError
import unnamed.AddDeviceContent
import unnamed.CredentialType
import unnamed.jt3
import unnamed.r11

/**
 * The add-device screen ("add-device" route, the devices screen's add button): a scaffold with a
 * back button around the form body (AddDeviceContent), over AddDeviceViewModel.
 * Once the device is saved into the roster the screen goes back to the devices list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddDeviceRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // Scoping the model to the entry means it outlives recomposition and is cleared only when the
    // entry leaves the back stack. The factory and the entry's default extras are used only on
    // first creation.
    val model: AddDeviceViewModel = viewModel(entry, null, DevicesViewModelFactory(null), entry.defaultViewModelCreationExtras)
    // collectAsState makes the route recompose on each new uiState value.
    val state = StateView(model.uiState.collectAsState())
    // The form has no camera QR reader here: a QR code's text is pasted.
    val cameraAvailable = remember { StateView(mutableStateOf<Any?>(false)) }
    // Keyed on navController: the same jt3 is reused across recompositions, and a new one is built
    // only for a different controller.
    val navigator = remember(navController) { jt3(navController) }
    // Keyed on the state value, the effect reruns on each new state and pops once the save lands.
    // Running the pop in an effect keeps navigation out of the composition pass.
    LaunchedEffect(state.value) {
        if (state.value is AddDeviceSaved) {
            navController.popBackStack()
        }
    }
    // The top bar's back arrow pops the same way a save does, which leaves the form without
    // saving.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.companion_add_device)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Runs AddDeviceContent inside this Box, with the BoxScope wrapped in r11 and the
            // current composer passed on.
            ComposerAdapter(AddDeviceContent(navigator, model, state, cameraAvailable), ComposerAdapter.QO2)
                .invoke(r11(this), currentComposer, 0)
        }
    }
}

/** The spinner shown while the form has nothing to show. */
@Composable
fun addDeviceSpinner() {
    CircularProgressIndicator()
}

/**
 * The form: how the address is given (typed, found on the network, or a QR code's text), the name,
 * address, TLS and its certificate fingerprint, the credentials, then Test and Save. A test or save
 * in flight disables both; the last failure or a passed test is said above them.
 */
@Composable
fun addDeviceForm(
    ready: AddStateReady,
    busy: Boolean,
    error: InputError?,
    onModeChanged: (Any?) -> Any?,
    onQrDecoded: (Any?) -> Any?,
    onDiscoveredTap: (Any?) -> Any?,
    onNameChange: (Any?) -> Any?,
    onHostChange: (Any?) -> Any?,
    onPortChange: (Any?) -> Any?,
    onUseTlsChange: (Any?) -> Any?,
    onFingerprintChange: (Any?) -> Any?,
    onAuthKindChange: (Any?) -> Any?,
    onTokenChange: (Any?) -> Any?,
    onUsernameChange: (Any?) -> Any?,
    onPasswordChange: (Any?) -> Any?,
    onTestClicked: () -> Any?,
    onSaveClicked: () -> Any?,
) {
    // form holds the field texts and the two choices. ready holds the mode, the discovery results
    // and the QR and test flags.
    val form = ready.form
    // The scroll keeps every field reachable on short screens or behind the keyboard. Because
    // padding comes after the scroll, the padding scrolls with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per mode, selected when it equals ready.mode. A tap only reports the mode;
            // the selection moves when the model sends a new state.
            for ((mode, label) in listOf(
                AddDeviceMode.MANUAL to R.string.companion_mode_manual,
                AddDeviceMode.DISCOVER to R.string.companion_mode_discover,
                AddDeviceMode.QR to R.string.companion_mode_qr,
            )) {
                FilterChip(selected = ready.mode == mode, onClick = { onModeChanged(mode) }, label = { Text(stringResource(label)) })
            }
        }
        // The mode adds a section above the shared fields. MANUAL adds nothing, so the fields are
        // typed by hand.
        when (ready.mode) {
            AddDeviceMode.DISCOVER -> {
                if (ready.discovering) Text(stringResource(R.string.companion_discovering), style = MaterialTheme.typography.bodySmall)
                // Each found service becomes a tappable row showing "name (host:port)", and a tap
                // hands the whole service to onDiscoveredTap.
                for (service in ready.discovered) {
                    // The cast throws if the list holds anything other than a DiscoveredService.
                    service as DiscoveredService
                    Text(
                        service.name + " (" + service.host + ":" + service.port + ")",
                        Modifier.fillMaxWidth().clickable { onDiscoveredTap(service) }.padding(vertical = 8.dp),
                    )
                }
            }
            AddDeviceMode.QR -> {
                // remember keeps the pasted text across recompositions. The text is forgotten when
                // the mode leaves QR and this branch leaves the composition.
                val text = remember { mutableStateOf("") }
                OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.companion_qr_text)) })
                // Only this button sends the text, so typing alone never reaches the model. The
                // error line shows while the state's qrInvalid is set.
                OutlinedButton(onClick = { onQrDecoded(text.value) }) { Text(stringResource(R.string.companion_mode_qr)) }
                if (ready.qrInvalid) Text(stringResource(R.string.companion_qr_invalid), color = MaterialTheme.colorScheme.error)
            }
            AddDeviceMode.MANUAL -> Unit
        }
        // Name, host and port always show, whatever the mode. The port is edited as text like the
        // others.
        field(form.name, R.string.companion_name, onNameChange)
        field(form.host, R.string.companion_host, onHostChange)
        field(form.port, R.string.companion_port, onPortChange)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.companion_use_tls), Modifier.weight(1f))
            // The switch only reports the new value; it turns over when form.useTls comes back
            // changed.
            Switch(form.useTls, { onUseTlsChange(it) })
        }
        // The fingerprint field is drawn only while form.useTls is true.
        if (form.useTls) field(form.tlsFingerprint, R.string.companion_fingerprint, onFingerprintChange)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The two chips act as a single choice between TOKEN and BASIC credentials.
            FilterChip(form.authKind == CredentialType.TOKEN, { onAuthKindChange(CredentialType.TOKEN) }, { Text(stringResource(R.string.companion_auth_kind_token)) })
            FilterChip(form.authKind == CredentialType.BASIC, { onAuthKindChange(CredentialType.BASIC) }, { Text(stringResource(R.string.companion_auth_kind_basic)) })
        }
        // Only the chosen kind's fields show, and any kind other than TOKEN shows username and
        // password. Secret fields are masked.
        if (form.authKind == CredentialType.TOKEN) {
            field(form.token, R.string.companion_token, onTokenChange, secret = true)
        } else {
            field(form.username, R.string.companion_username, onUsernameChange)
            field(form.password, R.string.companion_password, onPasswordChange, secret = true)
        }
        // An error always wins over a passed test. For example, UNAUTHORIZED with testPassed true
        // shows the unauthorized text. With no error and no passed test, nothing is shown.
        val message = when (error) {
            InputError.INVALID_INPUT -> R.string.companion_error_invalid
            InputError.UNAUTHORIZED -> R.string.companion_error_unauthorized
            InputError.CONNECTION_FAILED -> R.string.companion_error_connection
            null -> if (ready.testPassed) R.string.companion_test_passed else null
        }
        if (message != null) {
            // Errors use the scheme's error colour, and the passed message uses the primary
            // colour.
            Text(stringResource(message), color = if (error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // While busy, both buttons are disabled, so a test and a save cannot be started twice
            // or at once.
            OutlinedButton(onClick = { onTestClicked() }, enabled = !busy) { Text(stringResource(R.string.companion_test)) }
            Button(onClick = { onSaveClicked() }, enabled = !busy) { Text(stringResource(R.string.companion_save)) }
        }
        // The spinner sits below the buttons for as long as busy is true.
        if (busy) CircularProgressIndicator()
    }
}

/**
 * A single-line field that sends every edit to onChange. It shows only value, so the text changes
 * once the model echoes the edit back. With secret set, the text is masked.
 */
@Composable
private fun field(value: String, label: Int, onChange: (Any?) -> Any?, secret: Boolean = false) {
    OutlinedTextField(
        value,
        { onChange(it) },
        Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
    )
}

/** Trust on first use: the certificate the device showed; Trust pins it, Cancel declines. */
@Composable
fun trustDialog(
    onDismiss: () -> Any?,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
) {
    // Tapping outside or pressing back calls onDismiss. The title is fixed, while the caller
    // supplies the buttons, icon and text. dismissButton, icon and text may each be null to leave
    // that part out.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        icon = icon,
        title = { Text(stringResource(R.string.companion_trust_title)) },
        text = text,
    )
}

/**
 * One shared lambda draws the dialog's lock icon. Its null content description marks the icon as
 * decorative for accessibility services.
 */
@JvmField
val trustIcon: @Composable () -> Unit = { Icon(Icons.Filled.Lock, null) }

@Composable
fun trustText(fingerprint: String) {
    // The fingerprint fills the string resource's format argument.
    Text(stringResource(R.string.companion_trust_text, fingerprint))
}

@Composable
fun trustButton(accept: Boolean, onClick: () -> Unit) {
    // One composable draws both buttons: accept picks the Trust label, otherwise Cancel. The click
    // goes straight to the caller.
    TextButton(onClick = onClick) {
        Text(stringResource(if (accept) R.string.companion_trust else R.string.companion_cancel))
    }
}
