/*
 * Calls one of two StreamingManager setters on the bound receiver with the Boolean it is handed,
 * then returns Unit as a Kotlin Function1 must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bound one-argument setter reference (a Kotlin function reference such as
 * streamingManager::setRtspEnabled); {@link #kind} selects the setter called on the bound receiver.
 * 0: StreamingManager.setWebEnabled (web streaming on/off); 1: StreamingManager.setRtspEnabled.
 */
public final class SetterReference extends SuspendLambdaBase implements Function1 {
    public final byte kind;

    public SetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing makes a null argument throw NullPointerException and a non-Boolean one throw
        // ClassCastException, before any setter runs.
        boolean enabled = (Boolean) value;
        switch (this.kind) {
            case 0:
                ((StreamingManager) this.receiver).setWebEnabled(enabled);
                break;
            case 1:
                ((StreamingManager) this.receiver).setRtspEnabled(enabled);
                break;
            default:
                // Any kind other than 0 or 1 fails here, after the Boolean has already been read.
                throw new IllegalStateException("No setter for kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
