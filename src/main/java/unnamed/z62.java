/*
 * Gathers thin wrappers that unwrap the screens' holder types (modifiers, shapes, composers,
 * insets) and call the matching Compose function. Modifier results are wrapped again with
 * ModifierView.of, so callers get a tr2 they can keep chaining, and fi0 wraps composable lambdas
 * the same way.
 */
package unnamed;

import unnamed.ui.ModifierView;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ui.ComposerAdapter;

/** Compose runtime helpers as the camera, gallery and detection screens call them. */
public final class z62 {
    /** The capture screen's photo button label (the photo icon and Take photo): ComposeScreenLambda's kind 6. */
    public static final fi0 l = new fi0(ButtonRowScope.label(6));

    private z62() {
    }

    /** rememberComposableLambda(key, tracked = true, block), remembered in the calling composition. */
    public static fi0 N(int key, Object block, yj0 composer) {
        // The block is wrapped in a ComposerAdapter with ComposerAdapter.YJ0 before Compose
        // receives it, tracked is passed as true, and the result comes back wrapped in fi0.
        return new fi0(ComposableLambdaKt.rememberComposableLambda(key, true, new ComposerAdapter(block, ComposerAdapter.YJ0), composer.composer, 0));
    }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings("unchecked")
    public static void a(int changed, yj0 composer, kn1 onDraw, Object modifier) {
        // The modifier arrives untyped and is unwrapped here; the caller's changed flags pass
        // straight through to Canvas unaltered.
        CanvasKt.Canvas(ModifierView.unwrap(modifier), onDraw, composer.composer, changed);
    }

    /** windowInsetsPadding: the status bars' (kind 9) or the navigation bars' (kind 8) padding. */
    public static tr2 V(Object modifier, n95 insets) {
        // Only kind 9 selects the status bars; every other kind, not just 8, gets navigation-bars
        // padding.
        return ModifierView.of(insets.kind == 9
                ? WindowInsetsPadding_androidKt.statusBarsPadding(ModifierView.unwrap(modifier))
                : WindowInsetsPadding_androidKt.navigationBarsPadding(ModifierView.unwrap(modifier)));
    }

    /** Modifier.clip(shape). */
    public static tr2 y(Object modifier, yv3 shape) {
        // shape.value is the Shape yv3 holds; the clipped modifier is wrapped again so the caller
        // can keep chaining.
        return ModifierView.of(androidx.compose.ui.draw.ClipKt.clip(ModifierView.unwrap(modifier), shape.value));
    }
}
