/*
 * Static shims with no state: one hands a string id and the composer to ResourceText.INSTANCE, the
 * other wraps the Timer vector from Icons.Filled in a VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.TimerKt;
import unnamed.viewer.ResourceText;

/** Compose's stringResource and the timer icon, as ComposeScreenLambda's labels call them. */
public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static String stringResource(int id, UiComposer composer) {
        return ResourceText.INSTANCE.string(id, composer);
    }

    /** Icons.Filled.Timer. */
    public static VectorIcon timerIcon() {
        return new VectorIcon(TimerKt.getTimer(Icons.Filled.INSTANCE));
    }
}
