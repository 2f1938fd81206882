/*
 * Keeps one wrapped monospace font family, built once when the class loads, for the screens'
 * figure text.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** Font families as the camera, gallery and detection screens read them: c is monospace (figures). */
public final class ts4 {
    public static final sq1 c = new sq1(FontFamily.Companion.getMonospace());

    private ts4() {
    }
}
