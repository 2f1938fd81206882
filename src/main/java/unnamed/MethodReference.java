/*
 * invoke switches on tag and calls a method on receiver, the bound object that
 * FunctionReferenceImpl stores. Tags 19 and 20 take a String argument, and tags 6 to 9 take a byte
 * array.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound function reference (Kotlin's FunctionReferenceImpl); the tag picks the function:
 * 19 AutomationTriggerKind's and 20 ConditionMode's Companion.parse; 6 and 8 H264NalTypes.nalType,
 * 7 and 9 H265NalTypes.nalType (the RTSP server's first-keyframe log).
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
            // Tags 6 and 8 share one call, as do 7 and 9; the receiver and argument casts throw
            // ClassCastException if the wrong object was bound.
            case 6:
            case 8:
                return ((H264NalTypes) receiver).nalType((byte[]) arg);
            case 7:
            case 9:
                return ((H265NalTypes) receiver).nalType((byte[]) arg);
            default:
                // Any other tag fails when invoke is called, not at construction.
                throw new UnsupportedOperationException("MethodReference tag " + tag);
        }
    }
}
