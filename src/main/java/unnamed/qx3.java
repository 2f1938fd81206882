/*
 * a passes the unwrapped modifier to Spacer with changed 0. Unlike the other helpers, it takes the
 * composer as its first argument.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import unnamed.ui.ModifierView;

/** Spacer as the settings, automation and capture screens call it. */
public final class qx3 {
    private qx3() {
    }

    /** Spacer(modifier): an empty box of the modifier's size. */
    public static void a(qo2 composer, Object modifier) {
        SpacerKt.Spacer(ModifierView.unwrap(modifier), composer.composer, 0);
    }
}
