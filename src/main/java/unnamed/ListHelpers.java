/*
 * Maps a full LazyColumn argument list onto the narrower DevicesUi.lazyColumn call. It unwraps the
 * wrapped modifier, padding and arrangement from the app's holder types and supplies a default
 * wherever the argument is null.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import unnamed.ui.DevicesUi;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/** Lazy lists as the readable screens call them. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
     * reverseLayout, userScrollEnabled, content): the list state, alignment, fling and scroll take their
     * defaults; content adds the items to the LazyListScope.
     */
    public static void lazyColumn(ModifierTarget modifier, Object state, Object contentPadding, Object arrangement,
            Object horizontalAlignment, Object flingBehavior, boolean reverseLayout, Object userScrollEnabled,
            ComposeFunction1 content, Composer composer, int changed) {
        // A null modifier becomes the empty Modifier, null padding becomes zero on every side, and
        // a null arrangement becomes Top.
        Modifier m = modifier == null ? Modifier.Companion : ModifierView.unwrap(modifier);
        PaddingValues padding = contentPadding == null ? DevicesUi.paddingValues(0f, 0f, 0f, 0f) : (PaddingValues) Held.unwrap(contentPadding);
        Arrangement.Vertical vertical = arrangement == null ? Arrangement.INSTANCE.getTop() : (Arrangement.Vertical) Held.unwrap(arrangement);
        // Only the runtime composer held inside the wrapper reaches DevicesUi, and the changed
        // value sent is always 0 rather than the caller's.
        DevicesUi.lazyColumn(m, padding, vertical, content, composer.composer, 0);
    }
}
