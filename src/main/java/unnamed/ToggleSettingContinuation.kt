/*
 * Turns a small numeric index into one of thirty settings keys and writes the given on/off flag
 * under that key with one suspending call. The three constructor values are the only state, so
 * each run of invokeSuspend repeats the same single write, and it must be called from a coroutine.
 */
package unnamed

import com.zenrevan.lenscast.settings.SettingsViewModel

// Stores one on/off setting, picked by index, through the view model's settings store.
class ToggleSettingContinuation(
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
    val settingIndex: Byte,
) {
    /**
     * Suspends until the settings store finishes the one setSettingEnabled call picked below, then
     * returns without a value.
     */
    suspend fun invokeSuspend() {
        // The byte is widened with its sign kept, so it can range from -128 to 127; only 0 through
        // 28 match an explicit branch, and every other value, for example -1 or 29, reaches the
        // final branch.
        when (settingIndex.toInt()) {
            // The meaning of each index rests only on its place in this list, so inserting or
            // reordering a branch changes which key every caller's index writes.
            0 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.INSTANT_CAPTURE_FLOW, enabled)
            1 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.QUICK_CAPTURE_ON_LAUNCH, enabled)
            2 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.HDR_PLUS_ENABLED, enabled)
            3 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.CINEMATIC_BLUR_ENABLED, enabled)
            4 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WHITE_BALANCE_SYNC_ENABLED, enabled)
            // For example, a settingIndex of 5 writes the flag under CINEMATIC_VIDEO_ENABLED.
            5 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.CINEMATIC_VIDEO_ENABLED, enabled)
            6 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WHITE_BALANCE_PIP_DIAL_ENABLED, enabled)
            7 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.CINEMATIC_VIDEO_ENHANCED_MODES_ENABLED, enabled)
            8 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.AUDIO_RECORDING_ENABLED, enabled)
            9 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.ACR_AUDIO_RECORDING_ENABLED, enabled)
            10 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WHITE_BALANCE_SYNC_ALL_CAMERAS_ENABLED, enabled)
            11 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.AUDIO_DUCKING_ENABLED, enabled)
            12 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.RECORDING_CHIP_ENABLED, enabled)
            13 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WATERMARK_ENABLED, enabled)
            14 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WATERMARK_TIMESTAMP_ENABLED, enabled)
            15 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WATERMARK_BRANDING_ENABLED, enabled)
            16 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.WATERMARK_LOCATION_ENABLED, enabled)
            17 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.GROUND_PLANE_GRID_ENABLED, enabled)
            18 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.SUBJECT_MASK_ENABLED, enabled)
            19 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.LEICA_LINE_OVERLAY_ENABLED, enabled)
            20 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.GLITCH_ENABLED, enabled)
            21 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.PSYCHEDELIC_ENABLED, enabled)
            22 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.REACTIVE_FILTERS_ENABLED, enabled)
            23 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.DREAMY_ENABLED, enabled)
            24 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.KINETIC_ENABLED, enabled)
            25 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.CAMERA_MONITOR_ENABLED, enabled)
            26 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.TIMELAPSE_ENABLED, enabled)
            27 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.TIMELAPSE_ADVANCED_ENABLED, enabled)
            // Index 28 is the last explicit branch; any unmatched value falls to the photo timer
            // key.
            28 -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.TIMELAPSE_AUDIO_ENABLED, enabled)
            else -> viewModel.settingsStore.setSettingEnabled(SettingsKeys.PHOTO_TIMER_ENABLED, enabled)
        }
    }
}
