/*
 * Pointer input handler that runs one of two gesture blocks inside a scoped coroutine; which block
 * runs depends on the constructor that built it. Kind 0 passes the state, the gesture target and
 * both callbacks to its block directly. Kind 1 wraps the coroutine scope, the first callback and
 * the state in a state lambda, adapts the second callback, and adds a pointer tracker built from
 * the pointer scope. Both kinds return the suspension marker while the block is suspended and Unit
 * once it finishes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    // 0: target is a GestureTarget, 1: target is a coroutine scope.
    public final byte kind;
    public final ObservableState state;
    public final Object target;
    public final ValueCallback primaryCallback;
    public final ValueCallback secondaryCallback;

    /**
     * Kind 1 constructor; here state is the third parameter, while the kind 0 constructor takes it
     * first.
     */
    public PointerGestureHandler(CoroutineScopeHandle target, ValueCallback primaryCallback, ObservableState state, ValueCallback secondaryCallback) {
        this.kind = 1;
        this.target = target;
        this.primaryCallback = primaryCallback;
        this.state = state;
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public final Object invoke(PointerInputScopeRef scope, SuspendContinuation continuation) {
        switch (this.kind) {
            case 0: {
                GestureTarget gestureTarget = (GestureTarget) this.target;
                Object o = ScopeRunner.runScoped(
                        new GestureBlock(
                                scope, this.state, gestureTarget, this.primaryCallback, this.secondaryCallback, null, (byte) 8),
                        continuation);
                // Any result other than the suspension marker is reported as Unit.
                return o == CoroutineStatus.COROUTINE_SUSPENDED ? o : UnitValue.INSTANCE;
            }
            default: {
                CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) this.target;
                GestureStateLambda stateLambda = new GestureStateLambda(coroutineScope, this.primaryCallback, this.state, null);
                CallbackAdapter callbackAdapter = new CallbackAdapter(this.secondaryCallback, (byte) 17);
                GestureConfig config = GestureDefaults.DEFAULT;
                PointerTracker tracker = new PointerTracker(scope);
                Object o = ScopeRunner.runScoped(new GestureBlock(scope, stateLambda, callbackAdapter, tracker, null, (byte) 10), continuation);
                CoroutineStatus suspended = CoroutineStatus.COROUTINE_SUSPENDED;
                // Any non-suspended result is turned into Unit, so the return below yields either
                // the marker or Unit.
                if (o != suspended) o = UnitValue.INSTANCE;
                return o == suspended ? o : UnitValue.INSTANCE;
            }
        }
    }

    public PointerGestureHandler(ObservableState state, GestureTarget target, ValueCallback primaryCallback, ValueCallback secondaryCallback) {
        this.kind = 0;
        this.state = state;
        this.target = target;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }
}
