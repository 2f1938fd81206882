/*
 * Passes the caller's modifier and content straight to SharedTransitionLayout, unwrapping the
 * modifier and the runtime composer. Content must be a Function3, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.SharedTransitionScopeKt;
import kotlin.jvm.functions.Function3;
import unnamed.ui.ModifierView;

/** Compose's shared-transition layout as the root calls it. */
public final class ab4 {
    private ab4() {
    }

    /**
     * SharedTransitionLayout(modifier, content): content runs in the layout's scope, where elements
     * can move between the screens it holds; a null modifier is the default one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(tr2 modifier, fi0 content, yj0 composer, int changed) {
        SharedTransitionScopeKt.SharedTransitionLayout(ModifierView.unwrap(modifier), (Function3) content, composer.composer, changed, 0);
    }
}
