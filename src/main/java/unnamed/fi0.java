/*
 * Works like e41, but ComposerAdapter is told its block takes a yj0, so the camera, gallery and
 * detection blocks receive the composer in that form.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ui.ComposerAdapter;

/**
 * A composable lambda (the runtime's ComposableLambdaImpl: key, tracked, block) of the camera,
 * gallery and detection screens, whose blocks take the composer as yj0. Called with a yj0 or
 * with the runtime's Composer.
 */
public final class fi0 extends e41 {
    public fi0(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, new ComposerAdapter(block, ComposerAdapter.YJ0)));
    }

    /**
     * Wraps an existing runtime lambda without adapting it again.
     */
    fi0(ComposableLambda lambda) {
        super(lambda);
    }
}
