package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ui.ComposerAdapter;

/** Compose runtime helpers as the settings, automation and capture screens call them. */
public final class di0 {
    private di0() {
    }

    /** rememberComposableLambda(key, tracked = true, block), remembered in the calling composition. */
    public static e41 y(int key, Object block, qo2 composer) {
        return new e41(ComposableLambdaKt.rememberComposableLambda(key, true, new ComposerAdapter(block, ComposerAdapter.QO2), composer.composer, 0));
    }
}
