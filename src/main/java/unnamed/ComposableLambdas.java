/*
 * remember ignores key and composer and wraps block in a new ComposerAdapter each time, so every
 * call returns a fresh adapter.
 */
package unnamed;

import unnamed.ui.ComposerAdapter;

/** rememberComposableLambda as the rule editor screen calls it: the block, handed the runtime's composer through an adapter. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Object remember(int key, Object block, Composer composer) {
        return new ComposerAdapter(block, ComposerAdapter.READABLE);
    }
}
