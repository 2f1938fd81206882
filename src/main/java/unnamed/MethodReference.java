package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound function reference (Kotlin's FunctionReferenceImpl); the tag picks the function:
 * 19 AutomationTriggerKind's and 20 ConditionMode's Companion.parse.
 */
public final class MethodReference extends FunctionReferenceImpl implements SingleArgFunction {
    public final byte tag;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public Object invoke(Object arg) {
        switch (tag) {
            case 19:
                return ((TriggerKindCompanion) receiver).parse((String) arg);
            case 20:
                return ((ConditionModeCompanion) receiver).parse((String) arg);
            default:
                throw new UnsupportedOperationException("MethodReference tag " + tag);
        }
    }
}
