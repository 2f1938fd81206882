/*
 * Forwards to the Compose runtime and kotlinx.coroutines: y turns a block into a remembered
 * composable lambda through ComposerAdapter, h merges five flows into one, and K0 caches an icon.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.ui.ComposerAdapter;

/** Compose runtime helpers as the settings, automation and capture screens call them. */
public final class di0 {
    private di0() {
    }

    /** rememberComposableLambda(key, tracked = true, block), remembered in the calling composition. */
    public static e41 y(int key, Object block, qo2 composer) {
        // Passes 0 as changed; on recomposition at the same call site the same lambda instance
        // comes back with its block replaced by the one given.
        return new e41(ComposableLambdaKt.rememberComposableLambda(key, true, new ComposerAdapter(block, ComposerAdapter.QO2), composer.composer, 0));
    }

    /** kotlinx.coroutines combine of five flows (StreamingManager's combined stream state). */
    public static Flow h(Flow f1, Flow f2, Flow f3, Flow f4, Flow f5, Function6 transform) {
        return FlowKt.combine(f1, f2, f3, f4, f5, transform);
    }

    /** The automation catalog's adjust (unknown action) icon, built on first use. */
    public static VectorIcon K0;
}
