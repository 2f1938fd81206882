/*
 * Applies a RecordingConfig through the controller. When applyConfig returns a non-null result,
 * configMapper maps it and ConfigStore.update writes the mapped value into controller.configState.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.RecordingConfig
import kotlinx.coroutines.CoroutineScope

class RecordingStartJob(
    private val controller: RecordingController,
    private val diffColorStroke: RecordingConfig,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                val resolved = controller.applyConfig(diffColorStroke)
                // A null result leaves configState as it was.
                if (resolved != null) {
                    ConfigStore.update(controller.configState, controller.configMapper.invoke(resolved))
                }
            }
            else -> {
                val resolved = controller.applyConfig(diffColorStroke)
                if (resolved != null) {
                    ConfigStore.update(controller.configState, controller.configMapper.invoke(resolved))
                }
            }
        }
    }
}
