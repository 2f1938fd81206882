package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ui.ComposerAdapter;

/** Compose runtime helpers as the camera, gallery and detection screens call them. */
public final class z62 {
    private z62() {
    }

    /** rememberComposableLambda(key, tracked = true, block), remembered in the calling composition. */
    public static fi0 N(int key, Object block, yj0 composer) {
        return new fi0(ComposableLambdaKt.rememberComposableLambda(key, true, new ComposerAdapter(block, ComposerAdapter.YJ0), composer.composer, 0));
    }
}
