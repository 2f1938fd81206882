/*
 * Forwards AnimatedVisibility for the camera screen, using the empty modifier qr2.b when modifier
 * is null and the label "AnimatedVisibility" when label is null. h is a static slot that starts
 * null here.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import kotlin.jvm.functions.Function3;
import unnamed.ui.ModifierView;

/** AnimatedVisibility as the camera screen calls it; h caches the screen's gallery icon. */
public final class pi4 {
    public static xy1 h;

    private pi4() {
    }

    @SuppressWarnings("unchecked")
    public static void b(boolean visible, Object modifier, cb1 enter, zc1 exit, String label, Object content, yj0 composer,
            int changed) {
        // changed & 14 keeps bits 1 to 3 (0b1110) and clears the rest. The defaults mask goes as 0
        // because every argument is supplied.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier == null ? ModifierView.unwrap(qr2.b) : ModifierView.unwrap(modifier),
                enter.value, exit.value, label == null ? "AnimatedVisibility" : label, (Function3) content, composer.composer,
                changed & 14, 0);
    }
}
