package com.zenrevan.lenscast.companion.ui

import androidx.lifecycle.ViewModel
import com.zenrevan.lenscast.companion.model.CompanionDevice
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
import unnamed.TokenType

/** The pairing form's raw text, as typed. */
data class DeviceConnectionForm(
    val name: String = "",
    val host: String = "",
    val port: String = "",
    val useTls: Boolean = false,
    val tlsFingerprint: String = "",
    val authKind: TokenType = TokenType.TOKEN,
    val token: String = "",
    val username: String = "",
    val password: String = "",
)

sealed interface AddDeviceUiState

/** The form being edited; error is the last attempt's failure. */
data class AddStateReady(val form: DeviceConnectionForm, val error: String? = null) : AddDeviceUiState

/** The form was sent: the device is being probed and reached. */
data class AddStateSubmitting(val form: DeviceConnectionForm) : AddDeviceUiState

/** Trust on first use: the device showed this certificate; the user accepts or declines it (the screen's TofuDialog). */
data class AddStateSubmittingLegacy(val form: DeviceConnectionForm, val fingerprint: String) : AddDeviceUiState

/** The device answered and is in the roster. */
data class AddDeviceSaved(val device: CompanionDevice) : AddDeviceUiState

/**
 * Pairs a device: the form's address is probed for its certificate when TLS is on and no
 * fingerprint was typed (the user accepts what it shows), the device must answer a status read
 * with the given credentials over that pin, then it joins the roster with its credentials.
 */
class AddDeviceViewModel(
    val store: CompanionRoster,
    private val clientFactory: DeviceClientFactory,
    val scope: CoroutineScope,
) : ViewModel() {
    val uiState = MutableStateFlow<AddDeviceUiState>(AddStateReady(DeviceConnectionForm()))
    val state get() = uiState

    var connectJob: Job? = null
    var tofuDecision: CompletableDeferred<Boolean>? = null

    /** Edits apply only while the form is shown. */
    fun updateForm(change: (DeviceConnectionForm) -> DeviceConnectionForm) {
        uiState.update { if (it is AddStateReady) AddStateReady(change(it.form), it.error) else it }
    }

    fun onNameChange(value: String) = updateForm { it.copy(name = value) }
    fun onHostChange(value: String) = updateForm { it.copy(host = value) }
    fun onPortChange(value: String) = updateForm { it.copy(port = value) }
    fun onUseTlsChange(value: Boolean) = updateForm { it.copy(useTls = value) }
    fun onFingerprintChange(value: String) = updateForm { it.copy(tlsFingerprint = value) }
    fun onAuthKindChange(value: TokenType) = updateForm { it.copy(authKind = value) }
    fun onTokenChange(value: String) = updateForm { it.copy(token = value) }
    fun onUsernameChange(value: String) = updateForm { it.copy(username = value) }
    fun onPasswordChange(value: String) = updateForm { it.copy(password = value) }

    fun onSaveClicked() {
        val form = (uiState.value as? AddStateReady)?.form ?: return
        connectJob?.cancel()
        connectJob = scope.launch { submit(form) }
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

    private suspend fun submit(form: DeviceConnectionForm) {
        uiState.value = AddStateSubmitting(form)
        val host = form.host.trim()
        val port = form.port.trim().toIntOrNull()
        if (host.isEmpty() || port == null || port !in 1..65535) {
            uiState.value = AddStateReady(form, "invalid address")
            return
        }
        var pin = form.tlsFingerprint.trim().ifEmpty { null }?.let { Fingerprints.format(it) }
        if (form.useTls && pin == null) {
            when (val seen = FingerprintProbe.probe("https://$host:$port/")) {
                is FingerprintFound -> {
                    val decision = CompletableDeferred<Boolean>()
                    tofuDecision = decision
                    uiState.value = AddStateSubmittingLegacy(form, seen.fingerprint)
                    val accepted = decision.await()
                    tofuDecision = null
                    if (!accepted) {
                        uiState.value = AddStateReady(form)
                        return
                    }
                    pin = seen.fingerprint
                }
                is FingerprintFailed -> {
                    uiState.value = AddStateReady(form, seen.error.message ?: "certificate could not be read")
                    return
                }
                else -> {}
            }
        }
        val device = CompanionDevice(UUID.randomUUID().toString(), form.name.trim().ifEmpty { host }, host, port, form.useTls, pin,
            form.authKind, null, System.currentTimeMillis(), null)
        val credentials = when (form.authKind) {
            TokenType.TOKEN -> StoredCredentials(form.authKind, null, null, form.token)
            else -> StoredCredentials(form.authKind, form.username, form.password, null)
        }
        val failure = try {
            CompanionApiClient(device) { credentials }.getStatus()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: AuthException) {
            "unauthorized"
        } catch (e: Exception) {
            e.message ?: e.javaClass.simpleName
        }
        if (failure != null) {
            uiState.value = AddStateReady(form, failure)
            return
        }
        clientFactory.save(device.id, credentials)
        store.saveDevice(device)
        uiState.value = AddDeviceSaved(device)
    }

    override fun onCleared() {
        scope.cancel()
    }
}
