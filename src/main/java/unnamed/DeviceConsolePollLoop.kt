package unnamed

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Refresh work for [DeviceConsoleViewModel]: kinds 0 and 1 run one full
 * refresh, any other kind refreshes the status every five seconds while
 * the coroutine stays active.
 */
class DeviceConsolePollLoop(
    val viewModel: DeviceConsoleViewModel,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                // Initial state and settings are loaded before the first status refresh.
                viewModel.loadInitialState()
                viewModel.loadSettings()
                viewModel.refreshStatus()
            }
            1.toByte() -> {
                viewModel.loadInitialState()
                viewModel.loadSettings()
                viewModel.refreshStatus()
            }
            else -> {
                // The loop stops once the coroutine is cancelled. Cancellation during delay ends
                // it at once.
                while (coroutineContext.isActive) {
                    viewModel.refreshStatus()
                    delay(5000L)
                }
            }
        }
    }
}
