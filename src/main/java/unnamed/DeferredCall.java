/*
 * A suspend lambda whose body is chosen by kind; kind 15 does all its work synchronously and never
 * suspends, so invokeSuspend returns Unit at once. invoke runs a fresh copy bound to the new
 * continuation, so one instance can be started many times. The lens is reached through the
 * handler's camera service: the lens store records the chosen lens name, then the camera is
 * reopened only while one is open.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.LensSelectRequest;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import standin.TestPatternCamera;

/**
 * Camera work a web handler runs on the main thread. Kind 15 (LensWebHandler.selectLens): selects
 * the lens at the request's index in the lens store and reopens an open camera on it; an index the
 * device has no lens for is refused.
 */
public final class DeferredCall extends AbstractSuspendLambda implements SuspendFunction2 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredCall(Object target, Object argument, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeferredCall(target, argument, continuation, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is ignored; only the continuation in the second position is kept.
        return ((DeferredCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in is rethrown before any camera work.
        ResultKt.throwOnFailure(result);
        if (kind != 15) {
            throw new IllegalStateException("No deferred call of kind " + kind);
        }
        CameraProvider cameras = ((CameraService) ((LensWebHandler) target).cameraProvider).cameraProvider;
        int index = ((LensSelectRequest) argument).index;
        // The lens list is read fresh on every call, so the index refers to its order at this
        // moment.
        List<String> lenses = TestPatternCamera.lenses();
        // Example: with three lenses, 0 to 2 are accepted while -1 or 3 is refused before the
        // store is touched.
        if (index < 0 || index >= lenses.size()) {
            throw new IllegalArgumentException("No lens " + index);
        }
        cameras.lensStore.select(lenses.get(index));
        // When no camera is open, the selection is only stored.
        if (cameras.camera != null) {
            cameras.openCamera();
        }
        return Unit.INSTANCE;
    }
}
