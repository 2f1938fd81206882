/*
 * Picks one of the JsonAdapters2 toggle keys from a byte case index and saves the enabled flag
 * under that key in the view model's settings store.
 */
package unnamed

import com.zenrevan.lenscast.settings.SettingsViewModel

private class SettingsToggleSuspend(private val viewModel: SettingsViewModel,
                                    private val enabled: Boolean,
                                    private val caseIndex: Byte
) {
    suspend operator fun invoke() {
        // Values 0 to 13 each select their own key. Every other byte, including negatives and 14
        // to 127, falls to the fifteenth key, so -1 and 14 both write there.
        val key = when (caseIndex) {
            0.toByte() -> JsonAdapters2.firstToggleKey
            1.toByte() -> JsonAdapters2.secondToggleKey
            2.toByte() -> JsonAdapters2.thirdToggleKey
            3.toByte() -> JsonAdapters2.fourthToggleKey
            4.toByte() -> JsonAdapters2.fifthToggleKey
            5.toByte() -> JsonAdapters2.sixthToggleKey
            6.toByte() -> JsonAdapters2.seventhToggleKey
            7.toByte() -> JsonAdapters2.eighthToggleKey
            8.toByte() -> JsonAdapters2.ninthToggleKey
            9.toByte() -> JsonAdapters2.tenthToggleKey
            10.toByte() -> JsonAdapters2.eleventhToggleKey
            11.toByte() -> JsonAdapters2.twelfthToggleKey
            12.toByte() -> JsonAdapters2.thirteenthToggleKey
            13.toByte() -> JsonAdapters2.fourteenthToggleKey
            else -> JsonAdapters2.fifteenthToggleKey

        }
        // The same enabled value is saved whichever key was chosen.
        viewModel.settingsStore.save(key, enabled)
    }
}
