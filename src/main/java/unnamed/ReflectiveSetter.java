/*
 * A Function1 that turns its Number argument into an int, passes it to setVideoBitrate on the
 * EncoderController receiver and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A bound one-argument function reference: kind 11 is EncoderController.setVideoBitrate(int). */
public final class ReflectiveSetter extends SuspendLambdaBase implements Function1 {
    public final byte kind;

    public ReflectiveSetter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * A Long or Double argument is narrowed by intValue, so 2.5e6 becomes 2500000.
     */
    @Override
    public final Object invoke(Object value) {
        ((EncoderController) this.receiver).setVideoBitrate(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
