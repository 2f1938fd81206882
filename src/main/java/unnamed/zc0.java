/*
 * Carries a Material3 ButtonColors unchanged; the package-private constructor means only this
 * package creates one.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;

/** Material3's ButtonColors as the capture screen's recording options name them. */
public final class zc0 {
    public final ButtonColors colors;

    zc0(ButtonColors colors) {
        this.colors = colors;
    }
}
