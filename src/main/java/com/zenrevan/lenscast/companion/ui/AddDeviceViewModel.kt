/*
 * Runs the add-device form as a single MutableStateFlow of AddDeviceUiState: edits move it between
 * ready and error, a test or save moves it through a submitting state to an error, back to ready,
 * or to saved. The NSD scan feeds found devices into the ready state while it is in discover mode,
 * and the form's field callbacks go through ViewModelActionDispatcher. Only one test or save runs
 * at a time in connectJob. During a save the coroutine can pause on tofuDecision until the accept
 * or decline callback completes it. A device is stored only after it has answered a status read
 * with the entered credentials.
 */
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
import unnamed.NsdDiscoveryActions
import unnamed.NsdDiscoveryClient
import unnamed.CredentialType
import unnamed.PairingForm
import unnamed.ViewModelActionDispatcher

/** How the form's address is given: typed, picked from the devices found on the network, or read from a QR code. */
enum class AddDeviceMode { MANUAL, DISCOVER, QR }

/** Why a test or save of the form failed. */
enum class InputError { INVALID_INPUT, UNAUTHORIZED, CONNECTION_FAILED }

/**
 * Every state the add-device screen can show; uiState holds exactly one at a time.
 */
sealed interface AddDeviceUiState

/** Before the form has anything to show (the screen shows nothing). */
object AddDeviceLoadedState : AddDeviceUiState

/** While the form loads (the screen shows a spinner). */
class AddDeviceLoadingState : AddDeviceUiState

/**
 * The form being edited in a mode: the devices found while discovering, whether a scan runs, whether
 * the last connection test passed, and whether the last QR code was no device address.
 */
data class AddStateReady(
    @JvmField val mode: AddDeviceMode,
    @JvmField val form: PairingForm,
    @JvmField val discovered: List<DiscoveredService> = emptyList(),
    val discovering: Boolean = false,
    val testPassed: Boolean = false,
    val qrInvalid: Boolean = false,
) : AddDeviceUiState {
    /** The form screen's call with Kotlin's default-arguments mask: the fields after the form take their defaults. */
    constructor(mode: AddDeviceMode, form: PairingForm, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(mode, form)

    /**
     * Example: mask 12 (4 | 8) keeps state's discovered list and discovering flag and takes the
     * other four from the arguments; an object argument whose bit is clear must not be null, or
     * the !! throws.
     */
    companion object {
        /**
         * The add-device input's copy with Kotlin's default-arguments mask: a set bit keeps that field
         * of [state] (1 mode, 2 form, 4 discovered, 8 discovering, 16 testPassed, 32 qrInvalid).
         */
        @JvmStatic
        fun copy(state: AddStateReady, mode: AddDeviceMode?, form: PairingForm?, discovered: List<DiscoveredService>?,
            discovering: Boolean, testPassed: Boolean, qrInvalid: Boolean, mask: Int) = AddStateReady(
            if (mask and 1 != 0) state.mode else mode!!,
            if (mask and 2 != 0) state.form else form!!,
            if (mask and 4 != 0) state.discovered else discovered!!,
            if (mask and 8 != 0) state.discovering else discovering,
            if (mask and 16 != 0) state.testPassed else testPassed,
            if (mask and 32 != 0) state.qrInvalid else qrInvalid,
        )
    }
}

/** The form was sent: the device is being probed and reached. */
data class AddStateSubmitting(@JvmField val mode: AddDeviceMode, @JvmField val form: PairingForm) : AddDeviceUiState

/** Trust on first use: the device showed this certificate; the user accepts or declines it (the screen's TofuDialog). */
data class AddStateSubmittingLegacy(@JvmField val form: PairingForm, val fingerprint: String) : AddDeviceUiState

/** The connection test runs: the entered device is asked for its status with the entered credentials. */
data class AddStateSubmittingAlt(@JvmField val mode: AddDeviceMode, @JvmField val form: PairingForm) : AddDeviceUiState

/** The last test or save failed; editing the form goes back to [AddStateReady]. */
data class AddStateErrorAlt(
    @JvmField val mode: AddDeviceMode,
    @JvmField val form: PairingForm,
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
    /**
     * Starts in manual mode on an empty form: blank fields, TLS off, token credentials.
     */
    @JvmField val uiState = MutableStateFlow<AddDeviceUiState>(AddStateReady(AddDeviceMode.MANUAL, PairingForm("", "", "", false, "", CredentialType.TOKEN, "", "", "")))
    val state get() = uiState

    /**
     * The running test or save; starting either cancels the one before it.
     */
    var connectJob: Job? = null
    /**
     * Set only while a save waits for the user's answer on a shown certificate.
     */
    var tofuDecision: CompletableDeferred<Boolean>? = null

    /**
     * Both actions drive discoveryClient: the first starts the scan, the second stops it.
     */
    @JvmField val discovery = DiscoveryController(NsdDiscoveryActions(discoveryClient, 5), NsdDiscoveryActions(discoveryClient, 6))

    init {
        // The devices the scan finds show while the form is discovering.
        scope.launch {
            discoveryClient.servicesFlow.collect { found ->
                @Suppress("UNCHECKED_CAST")
                val services = found as List<DiscoveredService>
                // Scan results are applied only to a ready form in discover mode and are dropped
                // otherwise, so they never disturb a submitting or error state.
                uiState.update { if (it is AddStateReady && it.mode == AddDeviceMode.DISCOVER) it.copy(discovered = services) else it }
            }
        }
    }

    /** Edits apply while the form is shown; they clear a passed test and a shown error. */
    fun updateForm(change: (PairingForm) -> PairingForm) {
        // Edits reach only the ready and error states; while a test or save runs they are ignored.
        // Leaving an error builds a fresh ready state, so the found devices and the discovering
        // and qrInvalid flags go back to their defaults.
        uiState.update {
            when (it) {
                is AddStateReady -> it.copy(form = change(it.form), testPassed = false)
                is AddStateErrorAlt -> AddStateReady(it.mode, change(it.form))
                else -> it
            }
        }
    }

    // The form's input is ViewModelActionDispatcher (the kinds that the form's
    // references to these methods carry); these hand each edit to it.
    fun onFingerprintChange(value: String) = input(1, value)
    fun onAuthKindChange(value: CredentialType) = input(2, value)
    fun onTokenChange(value: String) = input(3, value)
    fun onUsernameChange(value: String) = input(4, value)
    fun onPasswordChange(value: String) = input(5, value)
    fun onModeChanged(mode: AddDeviceMode) = input(6, mode)
    fun onQrDecoded(text: String) = input(7, text)
    fun onDiscoveredTap(service: DiscoveredService) = input(8, service)
    fun onNameChange(value: String) = input(9, value)
    fun onHostChange(value: String) = input(10, value)
    fun onPortChange(value: String) = input(11, value)
    fun onUseTlsChange(value: Boolean) = input(12, value)

    /**
     * Each edit builds a new dispatcher for its kind and passes it the value.
     */
    private fun input(kind: Int, value: Any) {
        ViewModelActionDispatcher(1, this, AddDeviceViewModel::class.java, "", "", 0, kind.toByte()).invoke(value)
    }

    /**
     * Tests the entered device without saving it: it must answer a status read with the entered
     * credentials (over the typed pin, else the certificate it shows now).
     */
    fun onTestClicked() {
        // Runs only from the ready or error state; while a test or save is in progress the tap
        // does nothing.
        val (mode, form) = editedForm() ?: return
        // From an error state the test returns to a fresh ready state, with default flags, when it
        // passes.
        val before = uiState.value as? AddStateReady ?: AddStateReady(mode, form)
        connectJob?.cancel()
        connectJob = scope.launch {
            uiState.value = AddStateSubmittingAlt(mode, form)
            // Host must be non-blank and port a whole number from 1 to 65535: " 8443 " passes,
            // while "0", "70000" or a blank host fail with no message.
            val port = validPort(form)
            if (port == null) {
                uiState.value = AddStateErrorAlt(mode, form, InputError.INVALID_INPUT)
                return@launch
            }
            var pin = typedPin(form)
            // Unlike a save, the test uses the probed certificate without asking the user.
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
            // On success the earlier ready state is kept, with this form and the test marked
            // passed.
            uiState.value = failure?.let { AddStateErrorAlt(mode, form, it.first, it.second) } ?: before.copy(form = form, testPassed = true)
        }
    }

    fun onSaveClicked() {
        val (mode, form) = editedForm() ?: return
        connectJob?.cancel()
        connectJob = scope.launch { submit(mode, form) }
    }

    fun onTofuAccepted() {
        // Does nothing unless a save is waiting; a second complete on the same deferred has no
        // effect.
        tofuDecision?.complete(true)
    }

    fun onTofuDeclined() {
        tofuDecision?.complete(false)
    }

    /**
     * A save waiting on the certificate dialog returns to the ready state through submit itself,
     * because its await ends and counts as declined.
     */
    fun cancelPending() {
        connectJob?.cancel()
        tofuDecision?.complete(false)
        uiState.update {
            when (it) {
                is AddStateSubmitting -> AddStateReady(it.mode, it.form)
                is AddStateSubmittingAlt -> AddStateReady(it.mode, it.form)
                else -> it
            }
        }
    }

    private fun editedForm(): Pair<AddDeviceMode, PairingForm>? = when (val current = uiState.value) {
        is AddStateReady -> current.mode to current.form
        is AddStateErrorAlt -> current.mode to current.form
        else -> null
    }

    /**
     * The port text is trimmed before parsing, so " 443 " gives 443.
     */
    private fun validPort(form: PairingForm): Int? {
        val port = form.port.trim().toIntOrNull()
        return if (form.host.trim().isEmpty() || port == null || port !in 1..65535) null else port
    }

    /**
     * A blank fingerprint means none was typed, which leads TLS to probe the certificate; a typed
     * one goes through Fingerprints.format.
     */
    private fun typedPin(form: PairingForm): String? = form.tlsFingerprint.trim().ifEmpty { null }?.let { Fingerprints.format(it) }

    private fun deviceOf(form: PairingForm, port: Int, pin: String?): CompanionDevice {
        val host = form.host.trim()
        // Each call makes a new random id, so a test and a save of the same form build devices
        // with different ids; the name falls back to the host.
        return CompanionDevice(UUID.randomUUID().toString(), form.name.trim().ifEmpty { host }, host, port, form.useTls, pin,
            form.authKind, null, System.currentTimeMillis(), null)
    }

    /**
     * Token credentials carry only the token; every other kind carries only the username and
     * password.
     */
    private fun credentialsOf(form: PairingForm): StoredCredentials = when (form.authKind) {
        CredentialType.TOKEN -> StoredCredentials(form.authKind, null, null, form.token)
        else -> StoredCredentials(form.authKind, form.username, form.password, null)
    }

    /** Reads the device's status with these credentials; the failure, or null when it answered. */
    private suspend fun reach(device: CompanionDevice, credentials: StoredCredentials): Pair<InputError, String?>? = try {
        // A session made just for this check, with the credentials given directly rather than read
        // from storage.
        CompanionApiClient(device) { credentials }.getStatus()
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: AuthException) {
        // Caught before the general case so a refused login reads as UNAUTHORIZED, not as a
        // connection failure.
        InputError.UNAUTHORIZED to "unauthorized"
    } catch (e: Exception) {
        InputError.CONNECTION_FAILED to (e.message ?: e.javaClass.simpleName)
    }

    private suspend fun submit(mode: AddDeviceMode, form: PairingForm) {
        // The submitting state makes editedForm return null, so further save or test taps do
        // nothing until this one ends.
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
                    // Cancellation while the dialog is open counts as a decline.
                    val accepted = try { decision.await() } catch (e: CancellationException) { false }
                    // Cleared once answered, so a late accept or decline does nothing.
                    tofuDecision = null
                    if (!accepted) {
                        // Declining returns to an editable form with default flags and saves
                        // nothing.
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
        // Credentials are stored under the new device's id before the device joins the roster, and
        // only after it answered.
        clientFactory.save(device.id, credentials)
        store.saveDevice(device)
        uiState.value = AddDeviceSaved(device)
    }

    override fun onCleared() {
        // The network scan is stopped before the scope is cancelled.
        discovery.stopAction.run()
        scope.cancel()
    }
}
