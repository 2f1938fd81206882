/*
 * Provides static, instance-free access to the readable signature text that Kotlin's reflection
 * support renders for a lambda.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/** Kotlin's lambda toString: the lambda's signature as Kotlin writes it. */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
