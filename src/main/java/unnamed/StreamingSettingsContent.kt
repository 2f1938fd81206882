/*
 * Draws the streaming settings as a composable lambda: invoke emits nine rows in a fixed order,
 * each bound to the MutableStateHolder passed for it, so a row shows the holder's value and writes
 * edits back into it. The port and the DVR window use settingNumber rows, the JPEG quality uses a
 * slider, and the rest are settingSwitch rows.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import unnamed.settingsscreen.MutableStateHolder
import unnamed.settingsscreen.composed
import unnamed.ui.sliderRow
import unnamed.ui.switchRow as switchLine

/**
 * The streaming section's rows (SettingsStreamingSection's content), which no file holds: the web
 * server's port, the MJPEG/snapshot quality, web streaming, the camera preview, keep awake, the HLS
 * DVR window, adaptive bitrate (of the MJPEG stream and of the encoded stream) and the lower idle
 * frame rate, each a stored setting.
 */
class StreamingSettingsContent(
    val model: SettingsViewModel, val port: MutableStateHolder, val jpegQuality: MutableStateHolder,
    val webStreaming: MutableStateHolder, val showPreview: MutableStateHolder, val keepAwake: MutableStateHolder,
    val hlsDvrSegments: MutableStateHolder, val adaptiveBitrate: MutableStateHolder, val encodedAdaptiveBitrate: MutableStateHolder,
    val ecoIdle: MutableStateHolder,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composed(composer) {
        settingNumber(R.string.settings_streaming_port, port)
        // The stored Int becomes a Float for the slider, and each change is truncated back, so a
        // drag to 72.9 stores 72; the bounds passed are 10 and 100.
        sliderRow(stringResource(R.string.settings_jpeg_quality), (jpegQuality.value as Int).toFloat(), 10f, 100f, 0) {
            jpegQuality.value = (it as Float).toInt()
        }
        settingSwitch(R.string.settings_web_streaming, webStreaming)
        settingSwitch(R.string.settings_show_preview, showPreview)
        settingSwitch(R.string.settings_keep_awake, keepAwake)
        settingNumber(R.string.settings_hls_dvr_segments, hlsDvrSegments)
        settingSwitch(R.string.settings_adaptive_bitrate, adaptiveBitrate)
        settingSwitch(R.string.settings_encoded_adaptive_bitrate, encodedAdaptiveBitrate)
        settingSwitch(R.string.settings_eco_idle, ecoIdle)
    }
}
