/*
 * A Function2 that forwards to its StreamingManager receiver. invoke unboxes both Number arguments
 * to int and long, calls onEncodedSinkSend and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A bound two-argument function reference: kind 6 is StreamingManager.onEncodedSinkSend(int bytes, long millis). */
public final class ReflectiveCallback extends SuspendLambdaBase implements Function2 {
    public final byte kind;

    public ReflectiveCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * A receiver that is not a StreamingManager throws ClassCastException on the cast.
     */
    @Override
    public final Object invoke(Object bytes, Object millis) {
        ((StreamingManager) this.receiver).onEncodedSinkSend(((Number) bytes).intValue(), ((Number) millis).longValue());
        return Unit.INSTANCE;
    }
}
