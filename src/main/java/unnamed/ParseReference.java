/*
 * Exposes the parse of MissedRunPolicy's companion as a one-argument function that casts its
 * argument to String.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to a companion's parse(String) (Kotlin's FunctionReferenceImpl); tag 2: MissedRunPolicy's. */
public final class ParseReference extends FunctionReferenceImpl implements SingleArgFunction {
    public final byte tag;

    public ParseReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public Object invoke(Object arg) {
        // receiver is the object bound to the function reference and must be the
        // MissedRunPolicyCompanion.
        return ((MissedRunPolicyCompanion) receiver).parse((String) arg);
    }
}
