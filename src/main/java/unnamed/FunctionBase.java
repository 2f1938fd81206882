/*
 * Abstract base that passes a lambda's parameter count on to Kotlin's Lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda: the base of a compiled lambda, holding its arity. */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
