/*
 * A Continuation with two fixed modes picked by kind. COMPLETED (kind 0) rejects use: getContext
 * and resumeWith throw IllegalStateException, and toString returns the same message. ACTIVE (kind
 * 1) reports the empty coroutine context and ignores any result passed to resumeWith.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation ACTIVE;
    public static final EmptyContinuation COMPLETED;
    /**
     * Zero means completed; any non-zero value behaves as active.
     */
    public final byte kind;

    public EmptyContinuation(byte b) {
        this.kind = b;
    }

    static {
        COMPLETED = new EmptyContinuation((byte) 0);
        ACTIVE = new EmptyContinuation((byte) 1);
    }

    private final void discard(Object obj) {
    }

    @Override // unnamed.Continuation
    public final CoroutineContext getContext() {
        // Only kind 0 breaks out of the switch to reach the throw below.
        switch (this.kind) {
            case 0:
                break;
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object obj) {
        // For non-zero kinds the result is dropped with no effect.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
