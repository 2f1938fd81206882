/*
 * Holds Material3 ButtonColors so fx and ge1 can hand them on to a button.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;

/** Material3's ButtonColors as the capture screen names them. */
public final class ex {
    public final ButtonColors colors;

    ex(ButtonColors colors) {
        this.colors = colors;
    }
}
