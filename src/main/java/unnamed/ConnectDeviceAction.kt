package unnamed

import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.ui.DevicesViewModel
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Runs one operation on a device while holding the view model's operation lock.
 *
 * @param viewModel The view model that owns the lock and the results channel
 * @param device The device to operate on
 * @param mode [ACTION_CAPTURE] captures; any other value refreshes the online status
 */
class ConnectDeviceAction(
    val viewModel: DevicesViewModel,
    val device: CompanionDevice,
    val mode: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            ACTION_CAPTURE -> connectAndCapture()
            else -> checkStatus()
        }
    }

    private suspend fun connectAndCapture(): Any? {
        // Holding the shared lock keeps a capture from overlapping a status check; the lock is not
        // reentrant, so these actions must not nest.
        return viewModel.operationMutex.withLock {
            // Only I/O failures count as an unsuccessful capture; anything else propagates
            val success = try {
                val client = viewModel.createRemoteCaptureClient(device)
                client.captureNow()
                true
            } catch (e: CancellationException) {
                // Cancellation must be rethrown so a cancelled caller stops instead of being
                // reported as a failed capture.
                throw e
            } catch (e: IOException) {
                false
            }

            // Non-suspending send; its ChannelResult becomes the action's return value.
            viewModel.operationResults.trySend(
                DeviceOperationResult(
                    deviceName = device.name,
                    success = success
                )
            )
        }
    }

    private suspend fun checkStatus() {
        viewModel.operationMutex.withLock {
            // The check and the status write both run under the lock, so another operation cannot
            // write in between.
            val updatedDevice = viewModel.checkDeviceOnline(device)
            viewModel.updateDeviceOnlineStatus(device.id, updatedDevice)
        }
    }

    companion object {
        const val ACTION_CAPTURE: Byte = 0
    }
}
