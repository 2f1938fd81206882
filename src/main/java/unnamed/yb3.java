/*
 * Builds the KeyboardOptions for one text field through SettingsFieldOptions and keeps them in a
 * final field.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;

/** A text field's keyboard (Compose KeyboardOptions) as the RTSP port field builds it: the keyboard with the Done action. */
public final class yb3 {
    public final KeyboardOptions options;

    /** mask names the arguments left to their defaults. */
    public yb3(int value, int mask) {
        // Every instance asks SettingsFieldOptions.keyboard, with 0, for its options.
        this.options = SettingsFieldOptions.keyboard(0);
    }
}
