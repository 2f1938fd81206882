/*
 * Handles pointer input by running a PointerBlock in a scoped coroutine over the gesture scope and
 * torch state, choosing the block's variant by kind. Kind 0 passes variant 0, and every other kind
 * passes variant 1.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler
implements PointerInputEventHandler {
    public final byte kind;
    public final TorchStateHolder state;

    public PointerInputHandler(TorchStateHolder torchStateHolder, byte by) {
        this.kind = by;
        this.state = torchStateHolder;
    }

    @Override
    public final Object invoke(SessionCallback2 scope, Continuation continuation) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                Object result = ScopeKt.runScoped(new PointerBlock(scope, this.state, null, (byte)0), continuation);
                // When the block suspends, the suspension marker is passed up so the caller
                // resumes later; a completed block yields Unit.
                return result == suspended ? result : Unit.INSTANCE;
            }
            default: {
                Object result = ScopeKt.runScoped(new PointerBlock(scope, this.state, null, (byte)1), continuation);
                return result == suspended ? result : Unit.INSTANCE;
            }
        }
    }
}
