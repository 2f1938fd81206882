/*
 * The devices list's states are objects of a plain interface, alongside two one-off event
 * payloads.
 */
package unnamed

/** State of the companion devices list: loading, empty, or [ReadyState] with its rows. */
interface DevicesUiState

object DevicesUiStateLoading : DevicesUiState

/**
 * Singleton, as is the loading state, so they are compared by identity.
 */
object DevicesUiStateEmpty : DevicesUiState

/** One-off event of the devices list: a device was removed from the roster. */
data class DeviceRemovedEvent(val name: String)

/** One-off event of the devices list: capture-all finished, with how many devices took a photo. */
data class CaptureAllFinished(val taken: Int, val total: Int)
