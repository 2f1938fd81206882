/*
 * Forwards both constructors to FunctionReferenceImpl, so subclasses can describe a function
 * reference.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's FunctionReferenceImpl: the object a function reference (System::currentTimeMillis)
 * compiles to, naming its owner, name and JVM signature.
 */
public abstract class SuspendLambdaBase extends FunctionReferenceImpl {
    public SuspendLambdaBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * This form also stores receiver, for a reference bound to an object.
     */
    public SuspendLambdaBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
