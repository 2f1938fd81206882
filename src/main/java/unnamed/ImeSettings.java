/*
 * Builds the KeyboardOptions once through SettingsFieldOptions.keyboard, keyed only on
 * keyboardType; the text field reads the final options field.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;

/** A text field's keyboard (Compose KeyboardOptions): keyboardType as Compose numbers it (7: password), action Done. */
public final class ImeSettings {
    public final KeyboardOptions options;

    /** mask names the arguments left to their defaults; the action is always Done. */
    public ImeSettings(int keyboardType, int mask) {
        this.options = SettingsFieldOptions.keyboard(keyboardType);
    }
}
