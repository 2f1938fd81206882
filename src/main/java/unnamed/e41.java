/*
 * Bridges the app's composable blocks to the Compose runtime: ComposerAdapter wraps the block in a
 * runtime ComposableLambda, and the three invoke overloads let one object stand in for content
 * taking zero, one or two arguments, each unwrapping the composer and passing the changed flags
 * on.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import unnamed.ui.ComposerAdapter;

/**
 * A composable lambda (the runtime's ComposableLambdaImpl: key, tracked, block) of the settings,
 * automation and capture screens and the navigation graph, whose blocks take the composer as
 * qo2. Called with a qo2 or with the runtime's Composer. fi0 is the same lambda for the blocks
 * that take a yj0.
 */
public class e41 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final ComposableLambda lambda;

    /**
     * Creates the instance directly, without remembering it in a composition; di0.y gives the
     * remembered form.
     */
    public e41(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new ComposerAdapter(block, ComposerAdapter.QO2)));
    }

    e41(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a boxed Integer; anything else fails the cast with ClassCastException.
        return lambda.invoke(ComposerAdapter.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, ComposerAdapter.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, ComposerAdapter.unwrap(composer), (Integer) changed);
    }
}
