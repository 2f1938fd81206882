/*
 * Adapts a downstream FlowCollector so that each settings value passed to emit is reduced to one
 * field, and that field is emitted instead. The field is chosen once, by the index given to the
 * constructor. Most indices read a property of StreamingSettings. Two indices instead accept a
 * nullable AllSettings and emit either its streaming section or its camera section converted by
 * CameraSettingsMapper. No state is kept between calls, so each emit is handled on its own and
 * suspends until the delegate has taken the result.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.client.dto.RemoteCameraSettings
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one field of each incoming settings value to [delegate].
 *
 * @param index Selects the field; 3 and 14 take [AllSettings], all others take [StreamingSettings]
 */
class StreamingSettingsMapper(
    val delegate: FlowCollector<Any?>,
    val index: Byte
) : FlowCollector<Any?> {

    /**
     * The branch is fixed per instance by index, so every value one mapper receives must have the
     * type that branch casts to. In the StreamingSettings branches, a null or a value of another
     * type makes the cast throw before anything reaches the delegate.
     */
    override suspend fun emit(value: Any?) {
        // Forward the selected field downstream
        when (index.toInt()) {
            0 -> delegate.emit((value as StreamingSettings).rtmpEnabled)
            1 -> delegate.emit((value as StreamingSettings).rtmpUrl)
            2 -> delegate.emit((value as StreamingSettings).whipEnabled)
            3 -> {
                // A null value here is not an error: it leads to a freshly built
                // StreamingSettings() being emitted in place of the missing section.
                val settings = value as AllSettings?
                // Missing settings fall back to the defaults
                delegate.emit(if (settings != null) settings.streaming else StreamingSettings())
            }
            4 -> delegate.emit((value as StreamingSettings).whipUrl)
            5 -> delegate.emit((value as StreamingSettings).whipStunServer)
            6 -> delegate.emit((value as StreamingSettings).srtEnabled)
            7 -> delegate.emit((value as StreamingSettings).srtUrl)
            8 -> delegate.emit((value as StreamingSettings).streamAudioEnabled)
            9 -> delegate.emit((value as StreamingSettings).streamAudioBitrateKbps)
            10 -> delegate.emit((value as StreamingSettings).streamAudioChannels)
            11 -> delegate.emit((value as StreamingSettings).streamAudioEchoCancellation)
            12 -> delegate.emit((value as StreamingSettings).recordingAudioEnabled)
            13 -> delegate.emit((value as StreamingSettings).audioDeviceId)
            // Unlike case 3, the chosen camera section goes through
            // CameraSettingsMapper.toSettings, so the delegate receives that call's result rather
            // than the RemoteCameraSettings itself.
            14 -> {
                // Convert camera settings; missing settings fall back to the defaults
                val settings = value as AllSettings?
                delegate.emit(
                    CameraSettingsMapper.toSettings(
                        if (settings != null) settings.camera else RemoteCameraSettings()
                    )
                )
            }
            15 -> delegate.emit((value as StreamingSettings).motionDetectionEnabled)
            16 -> delegate.emit((value as StreamingSettings).motionSensitivityPercent)
            17 -> delegate.emit((value as StreamingSettings).motionRecordingEnabled)
            18 -> delegate.emit((value as StreamingSettings).motionPostRollSeconds)
            19 -> delegate.emit((value as StreamingSettings).motionArmScheduleEnabled)
            20 -> delegate.emit((value as StreamingSettings).motionArmStartMinute)
            21 -> delegate.emit((value as StreamingSettings).motionArmEndMinute)
            22 -> delegate.emit((value as StreamingSettings).motionArmDaysMask)
            23 -> delegate.emit((value as StreamingSettings).motionCooldownSeconds)
            24 -> delegate.emit((value as StreamingSettings).soundDetectionEnabled)
            25 -> delegate.emit((value as StreamingSettings).port)
            26 -> delegate.emit((value as StreamingSettings).soundThresholdPercent)
            27 -> delegate.emit((value as StreamingSettings).soundAdaptiveNoiseFloor)
            // Any index not matched above, such as 29 or a negative byte like -1, falls through to
            // the else branch and emits soundCooldownSeconds.
            28 -> delegate.emit((value as StreamingSettings).soundRecordingEnabled)
            else -> delegate.emit((value as StreamingSettings).soundCooldownSeconds)
        }
    }
}
