/*
 * Receives each emitted value and applies it by kind; only kind 6 is handled here, by writing a
 * rebuilt recording config into the view model's state.
 */
package unnamed

import com.zenrevan.lenscast.capture.CaptureViewModel
import com.zenrevan.lenscast.capture.model.RecordingConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector a launched block (ScopeLaunchBlock) hands each value of a flow to, by kind: 6 the
 * capture screen's stored recording options (CaptureRepository.updates) into its view model's
 * recording config, which keeps its start time and trigger, and its audio once the screen's switch
 * changed it.
 */
class ValueCollector(private val owner: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val model = owner as CaptureViewModel
                val stored = value as RecordingConfig
                val current = model.recordingConfigState.value as RecordingConfig
                // Once the user has toggled audio, the screen's choice wins: overridden, with
                // current false and stored true, keeps false.
                val audio = if (model.recordingOverridden) current.includeAudio else stored.includeAudio
                // Duration, repeat interval and quality always follow the stored options.
                model.recordingConfigState.value =
                    RecordingConfig.copy(current, stored.durationSeconds, stored.repeatIntervalSeconds, stored.quality, audio, null, null, 0x30)
            }
            else -> Errors.fail()
        }
    }
}
