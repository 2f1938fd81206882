/*
 * Holds one BoxScope, set once through the public constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

/** The box scope the add-device form's body is composed in. */
public final class r11 {
    public final BoxScope scope;

    public r11(BoxScope scope) {
        this.scope = scope;
    }
}
