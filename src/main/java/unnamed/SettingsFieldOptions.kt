/*
 * Maps an integer keyboard type to one fixed KeyboardOptions, so every settings field finishes
 * with Done.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions for a keyboard type as Compose numbers it (7: password, else text), with the Done action. */
object SettingsFieldOptions {
    /**
     * Exposes keyboard as a static Java method, callable without INSTANCE.
     */
    @JvmStatic
    fun keyboard(type: Int): KeyboardOptions =
        KeyboardOptions(keyboardType = if (type == 7) KeyboardType.Password else KeyboardType.Text, imeAction = ImeAction.Done)
}
