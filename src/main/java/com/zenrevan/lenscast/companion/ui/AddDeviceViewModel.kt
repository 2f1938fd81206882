package com.zenrevan.lenscast.companion.ui

import androidx.lifecycle.ViewModel
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.DiscoveredService
import com.zenrevan.lenscast.companion.model.StoredCredentials
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AuthException
import unnamed.CompanionApiClient
import unnamed.CompanionRoster
import unnamed.DeviceClientFactory
import unnamed.FingerprintFailed
import unnamed.FingerprintFound
import unnamed.FingerprintProbe
import unnamed.Fingerprints
import unnamed.LensCastServiceFilter
import unnamed.NsdDiscoveryActions
import unnamed.NsdDiscoveryClient
import unnamed.CredentialType

/** The pairing form's raw text, as typed. */
data class DeviceConnectionForm(
    val name: String = "",
    val host: String = "",
    val port: String = "",
    val useTls: Boolean = false,
    val tlsFingerprint: String = "",
    val authKind: CredentialType = CredentialType.TOKEN,
    val token: String = "",
    val username: String = "",
    val password: String = "",
)

/** How the form's address is given: typed, picked from the devices found on the network, or read from a QR code. */
enum class AddDeviceMode { MANUAL, DISCOVER, QR }

/** Why a test or save of the form failed. */
enum class InputError { INVALID_INPUT, UNAUTHORIZED, CONNECTION_FAILED }

sealed interface AddDeviceUiState

/** Before the form has anything to show (the screen shows a spinner). */
object AddDeviceLoadedState : AddDeviceUiState

/** While the form loads (the screen shows nothing). */
class AddDeviceLoadingState : AddDeviceUiState

/**
 * The form being edited in a mode: the devices found while discovering, whether a scan runs, whether
 * the last connection test passed, and whether the last QR code was no device address.
 */
data class AddStateReady(
    @JvmField val mode: AddDeviceMode,
    @JvmField val form: DeviceConnectionForm,
    val discovered: List<DiscoveredService> = emptyList(),
    val discovering: Boolean = false,
    val testPassed: Boolean = false,
    val qrInvalid: Boolean = false,
) : AddDeviceUiState {
    /** The form screen's call with Kotlin's default-arguments mask: the fields after the form take their defaults. */
    constructor(mode: AddDeviceMode, form: DeviceConnectionForm, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(mode, form)
}

/** The form was sent: the device is being probed and reached. */
data class AddStateSubmitting(@JvmField val mode: AddDeviceMode, @JvmField val form: DeviceConnectionForm) : AddDeviceUiState

/** Trust on first use: the device showed this certificate; the user accepts or declines it (the screen's TofuDialog). */
data class AddStateSubmittingLegacy(@JvmField val form: DeviceConnectionForm, val fingerprint: String) : AddDeviceUiState

/** The connection test runs: the entered device is asked for its status with the entered credentials. */
data class AddStateSubmittingAlt(@JvmField val mode: AddDeviceMode, @JvmField val form: DeviceConnectionForm) : AddDeviceUiState

/** The last test or save failed; editing the form goes back to [AddStateReady]. */
data class AddStateErrorAlt(
    @JvmField val mode: AddDeviceMode,
    @JvmField val form: DeviceConnectionForm,
    @JvmField val error: InputError,
    val message: String? = null,
) : AddDeviceUiState

/** The device answered and is in the roster. */
data class AddDeviceSaved(val device: CompanionDevice) : AddDeviceUiState

/** The form's network scan: start when discovering begins, stop (and forget the found devices) when it ends. */
class DiscoveryController(@JvmField val startAction: Runnable, @JvmField val stopAction: Runnable)

/**
 * Pairs a device: its address is typed, picked from the LensCast devices that the NSD scan finds,
 * or read from a QR code; the connection can be tested first. On save the address is probed for
 * its certificate when TLS is on and no fingerprint was typed (the user accepts what it shows), the
 * device must answer a status read with the given credentials over that pin, then it joins the
 * roster with its credentials.
 */
class AddDeviceViewModel(
    val store: CompanionRoster,
    private val clientFactory: DeviceClientFactory,
    val scope: CoroutineScope,
    val discoveryClient: NsdDiscoveryClient,
) : ViewModel() {
    val uiState = MutableStateFlow<AddDeviceUiState>(AddStateReady(AddDeviceMode.MANUAL, DeviceConnectionForm()))
    val state get() = uiState

    var connectJob: Job? = null
    var tofuDecision: CompletableDeferred<Boolean>? = null

    val discovery = DiscoveryController(NsdDiscoveryActions(discoveryClient, 5), NsdDiscoveryActions(discoveryClient, 6))

    init {
        // The devices the scan finds show while the form is discovering.
        scope.launch {
            discoveryClient.servicesFlow.collect { found ->
                @Suppress("UNCHECKED_CAST")
                val services = found as List<DiscoveredService>
                uiState.update { if (it is AddStateReady && it.mode == AddDeviceMode.DISCOVER) it.copy(discovered = services) else it }
            }
        }
    }

    /** Edits apply while the form is shown; they clear a passed test and a shown error. */
    fun updateForm(change: (DeviceConnectionForm) -> DeviceConnectionForm) {
        uiState.update {
            when (it) {
                is AddStateReady -> it.copy(form = change(it.form), testPassed = false)
                is AddStateErrorAlt -> AddStateReady(it.mode, change(it.form))
                else -> it
            }
        }
    }

    fun onNameChange(value: String) = updateForm { it.copy(name = value) }
    fun onHostChange(value: String) = updateForm { it.copy(host = value) }
    fun onPortChange(value: String) = updateForm { it.copy(port = value) }
    fun onUseTlsChange(value: Boolean) = updateForm { it.copy(useTls = value) }
    fun onFingerprintChange(value: String) = updateForm { it.copy(tlsFingerprint = value) }
    fun onAuthKindChange(value: CredentialType) = updateForm { it.copy(authKind = value) }
    fun onTokenChange(value: String) = updateForm { it.copy(token = value) }
    fun onUsernameChange(value: String) = updateForm { it.copy(username = value) }
    fun onPasswordChange(value: String) = updateForm { it.copy(password = value) }

    /**
     * Switches the way the address is given, only while the form is edited and the mode changes:
     * leaving DISCOVER stops the scan; the found devices are kept only into DISCOVER, where the scan
     * starts once the new state is published.
     */
    fun onModeChanged(mode: AddDeviceMode) {
        val current = uiState.value as? AddStateReady ?: return
        if (current.mode == mode) return
        if (current.mode == AddDeviceMode.DISCOVER) discovery.stopAction.run()
        val discovering = mode == AddDeviceMode.DISCOVER
        uiState.update {
            if (it is AddStateReady) {
                it.copy(mode = mode, discovered = if (discovering) it.discovered else emptyList(), discovering = discovering, qrInvalid = false)
            } else {
                it
            }
        }
        if (discovering) discovery.startAction.run()
    }

    /**
     * A decoded QR code: a device address (http(s)://host:port, "#fp=" certificate fingerprint)
     * fills host, port, TLS and fingerprint, keeps the typed name and switches to MANUAL; any other
     * text only marks the code invalid.
     */
    fun onQrDecoded(text: String) {
        val parsed = LensCastServiceFilter.parseServerUri(text)
        if (parsed == null) {
            uiState.update { if (it is AddStateReady) it.copy(qrInvalid = true) else it }
            return
        }
        uiState.update {
            if (it is AddStateReady) {
                val form = it.form.copy(host = parsed.host, port = parsed.port.toString(), useTls = parsed.tls,
                    tlsFingerprint = parsed.fingerprint ?: "")
                it.copy(mode = AddDeviceMode.MANUAL, form = form, discovering = false, qrInvalid = false)
            } else {
                it
            }
        }
        discovery.stopAction.run()
    }

    /** A found device picked from the list: its address (plain HTTP, no fingerprint) and, when none was typed, its name. */
    fun onDiscoveredTap(service: DiscoveredService) {
        val suggested = service.name.ifBlank { null }
        uiState.update {
            if (it is AddStateReady) {
                val name = it.form.name.ifBlank { suggested ?: "" }
                val form = it.form.copy(name = name, host = service.host, port = service.port.toString(), useTls = false, tlsFingerprint = "")
                it.copy(mode = AddDeviceMode.MANUAL, form = form, discovering = false, qrInvalid = false)
            } else {
                it
            }
        }
        discovery.stopAction.run()
    }

    /**
     * Tests the entered device without saving it: it must answer a status read with the entered
     * credentials (over the typed pin, else the certificate it shows now).
     */
    fun onTestClicked() {
        val (mode, form) = editedForm() ?: return
        val before = uiState.value as? AddStateReady ?: AddStateReady(mode, form)
        connectJob?.cancel()
        connectJob = scope.launch {
            uiState.value = AddStateSubmittingAlt(mode, form)
            val port = validPort(form)
            if (port == null) {
                uiState.value = AddStateErrorAlt(mode, form, InputError.INVALID_INPUT)
                return@launch
            }
            var pin = typedPin(form)
            if (form.useTls && pin == null) {
                when (val seen = FingerprintProbe.probe("https://${form.host.trim()}:$port/")) {
                    is FingerprintFound -> pin = seen.fingerprint
                    is FingerprintFailed -> {
                        uiState.value = AddStateErrorAlt(mode, form, InputError.CONNECTION_FAILED, seen.error.message)
                        return@launch
                    }
                    else -> {}
                }
            }
            val failure = reach(deviceOf(form, port, pin), credentialsOf(form))
            uiState.value = failure?.let { AddStateErrorAlt(mode, form, it.first, it.second) } ?: before.copy(form = form, testPassed = true)
        }
    }

    fun onSaveClicked() {
        val (mode, form) = editedForm() ?: return
        connectJob?.cancel()
        connectJob = scope.launch { submit(mode, form) }
    }

    fun onTofuAccepted() {
        tofuDecision?.complete(true)
    }

    fun onTofuDeclined() {
        tofuDecision?.complete(false)
    }

    fun cancelPending() {
        connectJob?.cancel()
        tofuDecision?.complete(false)
    }

    private fun editedForm(): Pair<AddDeviceMode, DeviceConnectionForm>? = when (val current = uiState.value) {
        is AddStateReady -> current.mode to current.form
        is AddStateErrorAlt -> current.mode to current.form
        else -> null
    }

    private fun validPort(form: DeviceConnectionForm): Int? {
        val port = form.port.trim().toIntOrNull()
        return if (form.host.trim().isEmpty() || port == null || port !in 1..65535) null else port
    }

    private fun typedPin(form: DeviceConnectionForm): String? = form.tlsFingerprint.trim().ifEmpty { null }?.let { Fingerprints.format(it) }

    private fun deviceOf(form: DeviceConnectionForm, port: Int, pin: String?): CompanionDevice {
        val host = form.host.trim()
        return CompanionDevice(UUID.randomUUID().toString(), form.name.trim().ifEmpty { host }, host, port, form.useTls, pin,
            form.authKind, null, System.currentTimeMillis(), null)
    }

    private fun credentialsOf(form: DeviceConnectionForm): StoredCredentials = when (form.authKind) {
        CredentialType.TOKEN -> StoredCredentials(form.authKind, null, null, form.token)
        else -> StoredCredentials(form.authKind, form.username, form.password, null)
    }

    /** Reads the device's status with these credentials; the failure, or null when it answered. */
    private suspend fun reach(device: CompanionDevice, credentials: StoredCredentials): Pair<InputError, String?>? = try {
        CompanionApiClient(device) { credentials }.getStatus()
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: AuthException) {
        InputError.UNAUTHORIZED to "unauthorized"
    } catch (e: Exception) {
        InputError.CONNECTION_FAILED to (e.message ?: e.javaClass.simpleName)
    }

    private suspend fun submit(mode: AddDeviceMode, form: DeviceConnectionForm) {
        uiState.value = AddStateSubmitting(mode, form)
        val port = validPort(form)
        if (port == null) {
            uiState.value = AddStateErrorAlt(mode, form, InputError.INVALID_INPUT, "invalid address")
            return
        }
        var pin = typedPin(form)
        if (form.useTls && pin == null) {
            when (val seen = FingerprintProbe.probe("https://${form.host.trim()}:$port/")) {
                is FingerprintFound -> {
                    val decision = CompletableDeferred<Boolean>()
                    tofuDecision = decision
                    uiState.value = AddStateSubmittingLegacy(form, seen.fingerprint)
                    val accepted = decision.await()
                    tofuDecision = null
                    if (!accepted) {
                        uiState.value = AddStateReady(mode, form)
                        return
                    }
                    pin = seen.fingerprint
                }
                is FingerprintFailed -> {
                    uiState.value = AddStateErrorAlt(mode, form, InputError.CONNECTION_FAILED, seen.error.message ?: "certificate could not be read")
                    return
                }
                else -> {}
            }
        }
        val device = deviceOf(form, port, pin)
        val credentials = credentialsOf(form)
        val failure = reach(device, credentials)
        if (failure != null) {
            uiState.value = AddStateErrorAlt(mode, form, failure.first, failure.second)
            return
        }
        clientFactory.save(device.id, credentials)
        store.saveDevice(device)
        uiState.value = AddDeviceSaved(device)
    }

    override fun onCleared() {
        discovery.stopAction.run()
        scope.cancel()
    }
}
