/*
 * Lets Java code hand a block to Compose as a composable lambda taking 2, 3 or 4 arguments, with
 * the composer and changed last. The constructor wraps the block once in a ComposerAdapter and
 * registers it with the runtime under key. Every invoke overload then passes its arguments
 * straight to that one runtime instance, which handles the recomposition tracking.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import unnamed.ui.ComposerAdapter;

/**
 * A composable lambda (Compose's ComposableLambdaImpl): key, whether it is tracked for
 * recomposition, and the block it runs. Calls go to the runtime's own instance. The block gets the
 * composer under its file's name for it: qo2 for the blocks typed wl2 (the activities' root content,
 * DispatchLambda), Composer/UiComposer for the others (the settings sections).
 */
public final class FontFamilySpec implements Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>, Function4<Object, Object, Composer, Integer, Object> {
    /**
     * The runtime's own instance; all three invoke overloads call it.
     */
    public final ComposableLambda lambda;

    public FontFamilySpec(int key, boolean tracked, Object block) {
        // The adapter mode is chosen once, from the block's runtime type at construction, and
        // never changes afterwards.
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked,
                new ComposerAdapter(block, block instanceof wl2 ? ComposerAdapter.QO2 : ComposerAdapter.READABLE));
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return this.lambda.invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Composer composer, Integer changed) {
        return this.lambda.invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return this.lambda.invoke(p1, p2, composer, changed);
    }
}
