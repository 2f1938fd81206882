/*
 * Forwards a console action built from the API client and the two offsets to the view model,
 * ignoring the scope argument.
 */
package unnamed

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel

class DeviceConsoleLaunch(
    private val viewModel: DeviceConsoleViewModel,
    private val source: CompanionApiClient,
    private val offsetX: Float,
    private val offsetY: Float
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        viewModel.performAction(ConfigBuilder(28), ConsoleAction(source, offsetX, offsetY, null))
    }
}
