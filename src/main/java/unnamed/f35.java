/*
 * Bridges the screens' lazy column calls to DevicesUi, unwrapping modifier and arrangement and
 * passing the composer on.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function1;
import unnamed.ui.DevicesUi;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/** Lazy lists as the settings, automation and capture screens call them. */
public final class f35 {
    private f35() {
    }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, reverseLayout, overscroll, content): the screens give modifier, padding,
     * arrangement and content and leave the rest to their defaults.
     */
    public static void j(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean reverseLayout, Object overscroll, Function1 content, qo2 composer, int changed) {
        // contentPadding must already be PaddingValues and arrangement must hold an
        // Arrangement.Vertical, or the casts throw ClassCastException; content is the
        // LazyListScope builder.
        DevicesUi.lazyColumn(ModifierView.unwrap(modifier), (PaddingValues) contentPadding,
                (Arrangement.Vertical) Held.unwrap(arrangement), content, composer.composer, 0);
    }
}
