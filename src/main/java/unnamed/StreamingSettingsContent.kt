package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import unnamed.settingsscreen.MutableStateHolder
import unnamed.settingsscreen.composed
import unnamed.ui.dropdownRow
import unnamed.ui.sliderRow
import unnamed.ui.switchRow as switchLine

/**
 * The streaming section's rows (SettingsStreamingSection's content), which no file holds: the web
 * server's port, the MJPEG/snapshot quality, web streaming, the stream's audio (on, bitrate,
 * channels, echo cancellation), the recordings' audio and keep awake, each a stored setting.
 */
class StreamingSettingsContent(
    val model: SettingsViewModel, val port: MutableStateHolder, val jpegQuality: MutableStateHolder,
    val webStreaming: MutableStateHolder, val audio: MutableStateHolder, val audioBitrate: MutableStateHolder,
    val audioChannels: MutableStateHolder, val echoCancellation: MutableStateHolder, val recordingAudio: MutableStateHolder,
    val keepAwake: MutableStateHolder,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composed(composer) {
        settingNumber(R.string.settings_streaming_port, port)
        sliderRow(stringResource(R.string.settings_jpeg_quality), (jpegQuality.value as Int).toFloat(), 10f, 100f, 0) {
            jpegQuality.value = (it as Float).toInt()
        }
        settingSwitch(R.string.settings_web_streaming, webStreaming)
        settingSwitch(R.string.settings_stream_audio, audio)
        sliderRow(stringResource(R.string.settings_audio_bitrate), (audioBitrate.value as Int).toFloat(), 32f, 320f, 0) {
            audioBitrate.value = (it as Float).toInt()
        }
        val channels = listOf(stringResource(R.string.settings_mono), stringResource(R.string.settings_stereo))
        dropdownRow(stringResource(R.string.settings_audio_channels), channels, channels[(audioChannels.value as Int) - 1], {
            audioChannels.value = channels.indexOf(it) + 1
        }, true)
        settingSwitch(R.string.settings_echo_cancellation, echoCancellation)
        settingSwitch(R.string.settings_recording_audio, recordingAudio)
        settingSwitch(R.string.settings_keep_awake, keepAwake)
    }
}
