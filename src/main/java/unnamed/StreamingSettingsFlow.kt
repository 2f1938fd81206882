/*
 * Wraps a flow collector so each upstream value is replaced by settings read from the view model,
 * and the incoming value is ignored. Kind 0 emits the current settings after applying the
 * streaming transforms in order. Any other kind emits the defaults.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.AllSettings
import kotlinx.coroutines.flow.FlowCollector

class StreamingSettingsFlow(
    private val downstream: FlowCollector<Any?>,
    private val settingsHolder: StreamViewModel,
    private val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0.toByte() -> {
                var settings: AllSettings? = null
                val pipeline = settingsHolder.streamingTransforms
                val stateValue = settingsHolder.streamingSettings.value
                // A null state is forwarded downstream as null.
                if (stateValue != null) {
                    val original = stateValue.streaming
                    // With no transforms, the state object is emitted as is, without a copy.
                    if (pipeline.isEmpty()) {
                        settings = stateValue
                    } else {
                        var edited = original
                        // Each transform receives the previous result, so transforms A then B give
                        // B(A(original)).
                        for (transform in pipeline) {
                            edited = transform.invoke(edited)
                        }
                        // These fields always keep the values of the unedited settings.
                        settings = stateValue.copy(
                            streaming = edited.copy(
                                readOnlyText = original.readOnlyText,
                                readOnlyValue = original.readOnlyValue,
                                readOnlyLabel = original.readOnlyLabel,
                                readOnlyState = original.readOnlyState,
                            ),
                        )
                    }
                }
                downstream.emit(settings)
            }

            else -> {
                val stateValue = settingsHolder.settingsDefaults.value
                downstream.emit(stateValue)
            }
        }
    }
}
